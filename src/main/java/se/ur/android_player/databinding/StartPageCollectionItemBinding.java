/*
 * Abstract binding for a start-page collection item. It wraps an included
 * ProductCardVerticalBinding and holds the ProductCardViewModel that the subclass passes on to
 * that include.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public abstract class StartPageCollectionItemBinding extends ViewDataBinding {

    public final ProductCardVerticalBinding productCardBinding;
    public ProductCardViewModel mViewModel;

    public StartPageCollectionItemBinding(Object _bindingComponent, View _root,
                                          ProductCardVerticalBinding productCardBinding) {
        // One slot, used for change callbacks from the included binding.
        super(_bindingComponent, _root, 1);
        this.productCardBinding = productCardBinding;
    }

    public abstract void setViewModel(ProductCardViewModel viewModel);
}
