/*
 * Binds the error screen to an ErrorViewModel for a layout holding a root ConstraintLayout, a
 * retry MaterialButton, and included texts and image layouts. Setting the model or a LiveData
 * change marks bits in mDirtyFlags and requests a rebind. executeBindings reads only the marked
 * values, sets the root and button visibility, and gives the model to the texts layout before
 * rebinding both included layouts. Clicks on the retry button reach onViewClicked through
 * mCallback2 and call onRetry when a model exists.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;

import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.errorview.ErrorViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

import timber.log.Timber;

public class ErrorViewBindingSw600dpImpl extends ErrorViewBinding implements OnClickListener.Listener {

    /**
     * Four slots; slot 0's view includes the texts layout at slot 2 and the image layout at slot
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"error_view_texts_layout", "error_view_image_layout"},
            new int[]{2, 3},
            new int[]{R.layout.error_view_texts_layout,
                R.layout.error_view_image_layout});
    }
    /**
     * Root from slot 0; its visibility follows viewModel.isVisible.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Despite its name, it is created with source id 1; it is set on the retry button only when
     * the 0x20 bit is present.
     */
    public final OnClickListener mCallback2;

    public ErrorViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // Produces the array unpacked by the private constructor: root 0, button 1, texts 2, image
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private ErrorViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ErrorViewImageLayoutBinding) bindings[3]
            , (ErrorViewTextsLayoutBinding) bindings[2]
            , (MaterialButton) bindings[1]
            );
        // Both included bindings forward their rebind requests to this container.
        setContainedBinding(this.imageLayout);
        setContainedBinding(this.textsLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // Must run after all fields are assigned, since it invalidates both included bindings and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own hits every mask below, so the whole screen is rebound on the
                // next pass.
                mDirtyFlags = 0x20L;
        }
        textsLayout.invalidateAll();
        imageLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no pending bits; then each included binding is
        // checked in turn.
        if (textsLayout.hasPendingBindings()) {
            return true;
        }
        if (imageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than the view model one returns false and changes nothing.
        boolean variableSet = true;
        // 3 is the binding id of the view model variable
        if (variableId == 3) {
            setViewModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After this bit, the next pass re-reads both LiveData values from the new model and
            // forwards it to the texts layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        textsLayout.setLifecycleOwner(lifecycleOwner);
        imageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 map to the isVisible and isRetryVisible registrations below; returning true
        // leads to a rebind, while unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((LiveData) object, fieldId);
            case 1 :
                return onChangeImageLayout((ErrorViewImageLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsRetryVisible((LiveData) object, fieldId);
            case 3 :
                return onChangeTextsLayout((ErrorViewTextsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(LiveData ViewModelIsVisible, int fieldId) {
        // LiveData notifies with field id 0; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageLayout(ErrorViewImageLayoutBinding ImageLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRetryVisible(LiveData ViewModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextsLayout(ErrorViewTextsLayoutBinding TextsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so later changes set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVisibleValue = false;
        MediatorLiveData viewModelIsVisible = null;
        ErrorViewModel viewModel = mViewModel;
        MediatorLiveData viewModelIsRetryVisible = null;
        boolean viewModelIsRetryVisibleValue = false;

        // 0x31 means initial bind, new model or isVisible; e.g. after setViewModel the flags are
        // 0x10, and 0x10 & 0x31 = 0x10, so isVisible is read again.
        if ((dirtyFlags & 0x31L) != 0) {
                    viewModelIsVisible = null;
                    if (viewModel != null) {
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    // Re-targets slot 0 to the current model's LiveData, or clears it when there
                    // is no model.
                    updateLiveDataRegistration(0, viewModelIsVisible);

                    // Null at any step becomes false.
                    viewModelIsVisibleValue = ViewDataBinding.safeUnbox(
                            viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
        }
        // 0x34 means initial bind, new model or isRetryVisible changed.
        if ((dirtyFlags & 0x34L) != 0) {
                    viewModelIsRetryVisible = null;
                    if (viewModel != null) {
                        viewModelIsRetryVisible = viewModel.isRetryVisible;
                    }
                    updateLiveDataRegistration(2, viewModelIsRetryVisible);

                    viewModelIsRetryVisibleValue = ViewDataBinding.safeUnbox(
                            viewModelIsRetryVisible != null ? (Boolean) viewModelIsRetryVisible.getValue() : null);
        }
        // Only 0x20 or 0x10 passes the model down; the texts layout tracks its own LiveData.
        if ((dirtyFlags & 0x30L) != 0) {
            this.textsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView0, viewModelIsVisibleValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdaptersKt.setVisible(this.retryButton, viewModelIsRetryVisibleValue);
        }
        // Runs after setViewModel above, so the texts layout binds the new model in this same
        // pass.
        executeBindingsOn(textsLayout);
        executeBindingsOn(imageLayout);
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ErrorViewModel viewModel = mViewModel;

        // Without a model the click is ignored; sourceId is not inspected.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Timber.i("Retry network/request error");
            viewModel.onRetry.invoke();
        }
    }

    /**
     * Begins as all ones until the constructor's invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: viewModel.isVisible
        0x2L: imageLayout
        0x4L: viewModel.isRetryVisible
        0x8L: textsLayout
        0x10L: viewModel
        0x20L: everything (initial bind)
    */
}
