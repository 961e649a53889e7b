/*
 * Declares the title and text views of the description block, together with its
 * BottomSheetViewModel slot, which ProductDetailsDescriptionLayoutBindingImpl binds.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public abstract class ProductDetailsDescriptionLayoutBinding extends ViewDataBinding {
    public final TextView descriptionText;

    public final TextView descriptionTitle;

    public BottomSheetViewModel mViewModel;

    public ProductDetailsDescriptionLayoutBinding(DataBindingComponent _bindingComponent, View _root,
        TextView descriptionText, TextView descriptionTitle) {
        // 2 observed fields: the two LiveData that the subclass registers as local IDs 0 and 1.
        super(_bindingComponent, _root, 2);
        this.descriptionText = descriptionText;
        this.descriptionTitle = descriptionTitle;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);
}
