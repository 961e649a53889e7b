/*
 * Declares the view fields and the view-model slot of the vertical product card binding, which
 * ProductCardVerticalBindingImpl fills and binds; the two nested bindings let the card's image and
 * info parts take the same model.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public abstract class ProductCardVerticalBinding extends ViewDataBinding {
    public final ImageView productImage;

    public final View productDivider;

    public final ProductCardImageLayoutBinding imageLayout;

    public final ProductCardInfoLayoutBinding infoLayout;

    public final ComposeView productComposeView;

    public final View productCardFooter;

    public final ConstraintLayout productCardLayout;

    /**
     * Holds the last model given to setViewModel(). The subclass reads it both while binding and
     * when the card is tapped.
     */
    public ProductCardViewModel mViewModel;

    public ProductCardVerticalBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView productImage, View productDivider, ProductCardImageLayoutBinding imageLayout,
        ProductCardInfoLayoutBinding infoLayout, ComposeView productComposeView,
        View productCardFooter, ConstraintLayout productCardLayout) {
        // The 2 is the number of locally observed fields, matching local field IDs 0 and 1, which
        // the subclass routes to the image and info layouts.
        super(_bindingComponent, _root, 2);
        this.productImage = productImage;
        this.productDivider = productDivider;
        this.imageLayout = imageLayout;
        this.infoLayout = infoLayout;
        this.productComposeView = productComposeView;
        this.productCardFooter = productCardFooter;
        this.productCardLayout = productCardLayout;
    }

    public abstract void setViewModel(ProductCardViewModel viewModel);
}
