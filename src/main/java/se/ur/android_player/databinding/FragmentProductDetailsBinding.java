/*
 * Abstract binding for the product-details layout, holding the included bottom-sheet binding, a
 * ComposeView and the root ConstraintLayout. Subclasses implement setViewModel, and mViewModel
 * keeps the value last set. The static inflate helper creates the layout with no
 * DataBindingComponent.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ProductDetailsViewModel mViewModel;
    public final ProductDetailsBottomSheetBinding bottomSheetBinding;
    public final ComposeView productDetailsCompose;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentProductDetailsBinding(DataBindingComponent bindingComponent, View root,
            ProductDetailsBottomSheetBinding bottomSheetBinding, ComposeView productDetailsCompose,
            ConstraintLayout rootLayout) {
        // One observable slot; the subclass uses it for the included bottom-sheet binding.
        super(bindingComponent, root, 1);
        this.bottomSheetBinding = bottomSheetBinding;
        this.productDetailsCompose = productDetailsCompose;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ProductDetailsViewModel viewModel);

    /**
     * Inflates fragment_product_details into root, attaching only when attachToRoot is true.
     */
    public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, null);
    }
}
