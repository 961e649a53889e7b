/*
 * Declares the content section of the product details bottom sheet: its plain views, a Compose
 * view and three nested bindings for metadata, description and educational info. Both
 * implementations below share these fields and pass one BottomSheetViewModel down to every nested
 * binding.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public abstract class ProductDetailsBottomSheetContentBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public final View contentDivider;

    public final View contentSpacer;

    public final ProductDetailsEducationalInfoLayoutBinding educationalInfoBinding;

    public final ComposeView contentComposeView;

    public final View contentFooter;

    public final ProductDetailsMetadataLayoutBinding metadataBinding;

    public final ProductDetailsDescriptionLayoutBinding descriptionBinding;

    public final View filesLayout;

    /**
     * Model last given to setViewModel(); each subclass forwards it to the three nested bindings.
     */
    public BottomSheetViewModel mViewModel;

    public ProductDetailsBottomSheetContentBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout contentLayout, View contentDivider,
        View contentSpacer, ProductDetailsEducationalInfoLayoutBinding educationalInfoBinding,
        ComposeView contentComposeView, View contentFooter,
        ProductDetailsMetadataLayoutBinding metadataBinding,
        ProductDetailsDescriptionLayoutBinding descriptionBinding, View filesLayout) {
        // 4 observed fields: both subclasses use local IDs 0 to 3 for the metadata binding, the
        // description-visibility LiveData, the description binding and the educational info
        // binding.
        super(_bindingComponent, _root, 4);
        this.contentLayout = contentLayout;
        this.contentDivider = contentDivider;
        this.contentSpacer = contentSpacer;
        this.educationalInfoBinding = educationalInfoBinding;
        this.contentComposeView = contentComposeView;
        this.contentFooter = contentFooter;
        this.metadataBinding = metadataBinding;
        this.descriptionBinding = descriptionBinding;
        this.filesLayout = filesLayout;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);
}
