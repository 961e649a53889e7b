/*
 * Declares the binding type for the product listing screen: a progress bar, the root
 * ConstraintLayout, the included header binding, and the header and screen view models that a
 * subclass binds.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel;
import se.ur.android_player.presentation.productcollection.ProductListingViewModel;

public abstract class FragmentProductListingBinding extends ViewDataBinding {
    public static final int rootId = 0;

    public final ProgressBar progressBar;

    public final ConstraintLayout contentFrameLayout;

    public final ProductListingHeaderBinding productListingHeaderViewContainer;

    public ProductListingHeaderViewModel mHeaderViewModel;

    /**
     * Last values given to the setters, which the implementation's h() reads.
     */
    public ProductListingViewModel mViewModel;

    public FragmentProductListingBinding(Object _bindingComponent, View _root, ProgressBar progressBar, ConstraintLayout contentFrameLayout, ProductListingHeaderBinding productListingHeaderViewContainer) {
        // 3 is the number of local fields observed, matching ids 0 to 2 in the implementation's
        // q(): two LiveData values and the included header binding.
        super(_bindingComponent, _root, 3);
        this.progressBar = progressBar;
        this.contentFrameLayout = contentFrameLayout;
        this.productListingHeaderViewContainer = productListingHeaderViewContainer;
    }

    public abstract void setHeaderViewModel(ProductListingHeaderViewModel productListingHeaderViewModel);

    public abstract void setViewModel(ProductListingViewModel productListingViewModel);
}
