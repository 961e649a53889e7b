/*
 * Declares the views and the nested header and content bindings of the product details bottom
 * sheet, plus a BottomSheetViewModel slot that a concrete subclass binds through setViewModel().
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public abstract class ProductDetailsBottomSheetBinding extends ViewDataBinding {
    public final View bottomSheetDivider;

    public final RelativeLayout bottomSheetLayout;

    public final ProductDetailsBottomSheetContentBinding contentBinding;

    public final ProductDetailsBottomSheetHeaderBinding headerBinding;

    public final NestedScrollView scrollView;

    public final LinearLayout bottomSheetContainer;

    /**
     * Last model passed to setViewModel(); the subclass reads it when it binds.
     */
    public BottomSheetViewModel mViewModel;

    public ProductDetailsBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
        View bottomSheetDivider, RelativeLayout bottomSheetLayout,
        ProductDetailsBottomSheetContentBinding contentBinding,
        ProductDetailsBottomSheetHeaderBinding headerBinding, NestedScrollView scrollView,
        LinearLayout bottomSheetContainer) {
        // 5 is the number of locally observed fields the concrete binding may register, each under
        // its own local field ID.
        super(_bindingComponent, _root, 5);
        this.bottomSheetDivider = bottomSheetDivider;
        this.bottomSheetLayout = bottomSheetLayout;
        this.contentBinding = contentBinding;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.bottomSheetContainer = bottomSheetContainer;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);
}
