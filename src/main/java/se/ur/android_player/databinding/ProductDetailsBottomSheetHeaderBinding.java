/*
 * Declares the header views of the product details bottom sheet and a BottomSheetViewModel slot; a
 * concrete subclass stores the model through setViewModel() and binds it.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public abstract class ProductDetailsBottomSheetHeaderBinding extends ViewDataBinding {
    public final View headerDivider;

    public final LinearLayout headerLayout;

    public final TextView headerTitle;

    public final TextView headerSubtitle;

    /**
     * Last model passed to setViewModel().
     */
    public BottomSheetViewModel mViewModel;

    public ProductDetailsBottomSheetHeaderBinding(DataBindingComponent _bindingComponent, View _root,
        View headerDivider, LinearLayout headerLayout, TextView headerTitle,
        TextView headerSubtitle) {
        // 3 locally observed fields are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 3);
        this.headerDivider = headerDivider;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);
}
