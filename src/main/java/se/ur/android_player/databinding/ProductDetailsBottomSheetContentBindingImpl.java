/*
 * Binds the default content section of the product details bottom sheet. setViewModel() stores the
 * model and sets bit 0x10. executeBindings() then observes the model's getDescriptionVisible()
 * LiveData and passes its value to setVisible() for the divider and the description root. It hands
 * the model to the metadata, description and educational info bindings and then runs their pending
 * bindings. When that LiveData emits, onFieldChange() sets bit 0x2, so only the visibility step
 * reruns. Invalidation, pending checks and the lifecycle owner are all passed on to the three
 * nested bindings.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsBottomSheetContentBindingImpl extends ProductDetailsBottomSheetContentBinding  {

    /**
     * Of the 7 slots, 2 to 4 hold the includes and 5 and 6 hold the views listed in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers the three includes on the root at index 0, in the order metadata, description,
        // educational info.
        sIncludes.setIncludes(0, new String[]{"product_details_metadata_layout", "product_details_description_layout", "product_details_educational_info_layout"}, new int[]{2, 3, 4}, new int[]{air.se.urplay.android_player.R.layout.product_details_metadata_layout, air.se.urplay.android_player.R.layout.product_details_description_layout, air.se.urplay.android_player.R.layout.product_details_educational_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.divider2, 5);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.filesLayout, 6);
    }
    // Bits: 0x1 metadata, 0x2 ageGroupVisible, 0x4 description, 0x8 educational info, 0x10 view model, 0x20 full rebind
    public long mDirtyFlags;

    public ProductDetailsBottomSheetContentBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout contentLayout, View contentDivider, View contentSpacer,
            ProductDetailsEducationalInfoLayoutBinding educationalInfoBinding, ComposeView contentComposeView,
            View contentFooter, ProductDetailsMetadataLayoutBinding metadataBinding,
            ProductDetailsDescriptionLayoutBinding descriptionBinding, View filesLayout) {
        // The dirty mask starts at 0 here, so nothing is bound until setViewModel() or
        // invalidateAll() sets a bit.
        super(bindingComponent, root, contentLayout, contentDivider, contentSpacer, educationalInfoBinding,
                contentComposeView, contentFooter, metadataBinding, descriptionBinding, filesLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If any of the three includes has pending work, this binding counts as pending too.
        if (metadataBinding.hasPendingBindings()) {
            return true;
        }
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (educationalInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        metadataBinding.invalidateAll();
        descriptionBinding.invalidateAll();
        educationalInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner also goes to every include, because data binding observes LiveData
        // only while it has an owner.
        metadataBinding.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
        educationalInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the LiveData registered in executeBindings(); 0, 2 and 3 are the
        // included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMetadataBinding((ProductDetailsMetadataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAgeGroupVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeDescriptionBinding((ProductDetailsDescriptionLayoutBinding) object, fieldId);
            case 3 :
                return onChangeEducationalInfoBinding((ProductDetailsEducationalInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMetadataBinding(ProductDetailsMetadataLayoutBinding MetadataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeGroupVisible(LiveData ViewModelAgeGroupVisible, int fieldId) {
        // Runs when the description-visibility LiveData emits. Setting 0x2 makes the next
        // executeBindings() reread its value without resetting the includes' models.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionBinding(ProductDetailsDescriptionLayoutBinding DescriptionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEducationalInfoBinding(ProductDetailsEducationalInfoLayoutBinding EducationalInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(BottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetViewModel viewModel = mViewModel;
        LiveData viewModelAgeGroupVisible = null;
        Boolean viewModelAgeGroupVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgeGroupVisibleGetValue = false;

        // 0x32 is 0x20 (full rebind), 0x10 (new model) and 0x2 (LiveData change). For example, a
        // LiveData emission alone gives 0x2 & 0x32 = 0x2, so this block runs while the 0x30 block
        // below is skipped.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                viewModelAgeGroupVisible = viewModel.getDescriptionVisible();
            }
            // Runs even when the model or its LiveData is null, replacing any earlier registration
            // at ID 1, so a LiveData from an earlier model is no longer observed.
            updateLiveDataRegistration(1, viewModelAgeGroupVisible);

            if (viewModelAgeGroupVisible != null) {
                viewModelAgeGroupVisibleGetValue = (Boolean) viewModelAgeGroupVisible.getValue();
            }

            // safeUnbox() turns a null Boolean into false, so a missing model, LiveData or value
            // all give false.
            androidxDatabindingViewDataBindingSafeUnboxViewModelAgeGroupVisibleGetValue = ViewDataBinding.safeUnbox(viewModelAgeGroupVisibleGetValue);

            BindingAdaptersKt.setVisible(this.contentDivider, androidxDatabindingViewDataBindingSafeUnboxViewModelAgeGroupVisibleGetValue);
            BindingAdaptersKt.setVisible(this.descriptionBinding.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelAgeGroupVisibleGetValue);
        }
        // Forwarding the model only on a new model or a full rebind keeps LiveData emissions from
        // resetting the includes.
        if ((dirtyFlags & 0x30L) != 0) {
                this.educationalInfoBinding.setViewModel(viewModel);
                this.metadataBinding.setViewModel(viewModel);
                this.descriptionBinding.setViewModel(viewModel);
        }
        // The nested bindings run after the forwarding above, so they bind the model they were
        // just given.
        executeBindingsOn(metadataBinding);
        executeBindingsOn(descriptionBinding);
        executeBindingsOn(educationalInfoBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((BottomSheetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
