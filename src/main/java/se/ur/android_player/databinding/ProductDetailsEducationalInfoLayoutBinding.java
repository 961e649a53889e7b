/*
 * Declares the Compose view and text view of the educational info block, plus a
 * BottomSheetViewModel slot that the content bindings fill through setViewModel() with the model
 * they receive.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public abstract class ProductDetailsEducationalInfoLayoutBinding extends ViewDataBinding {
    public final ComposeView educationalInfoCompose;

    public final TextView educationalInfoText;

    public BottomSheetViewModel mViewModel;

    public ProductDetailsEducationalInfoLayoutBinding(DataBindingComponent _bindingComponent, View _root,
        ComposeView educationalInfoCompose, TextView educationalInfoText) {
        // One observed field is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        this.educationalInfoCompose = educationalInfoCompose;
        this.educationalInfoText = educationalInfoText;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);
}
