/*
 * Binds the same ErrorViewModel error screen as a layout that includes only the texts layout and
 * has no image layout, so null is passed for imageLayout. Model and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes those bits to toggle the root and
 * retry button and to pass the model to the texts layout. Invalidation, pending checks and the
 * lifecycle owner reach only the texts layout, since imageLayout is null here. A retry click calls
 * the model's onRetry if a model is set.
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

public class ErrorViewBindingLandImpl extends ErrorViewBinding implements OnClickListener.Listener {

    /**
     * Three binding slots; the view in slot 0 includes the texts layout into slot 2, and no image
     * layout is included.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"error_view_texts_layout"},
            new int[]{2},
            new int[]{R.layout.error_view_texts_layout});
    }
    /**
     * Root view from slot 0, shown or hidden by viewModel.isVisible.
     */
    public final ConstraintLayout mboundView0;
    /**
     * One listener with source id 1, attached to the retry button only when the initial-bind bit
     * 0x20 is set.
     */
    public final OnClickListener mCallback1;

    public ErrorViewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a three-element array: root at 0, retry button at 1, texts layout binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ErrorViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageLayout is null in this layout, so no method here may touch it.
        super(bindingComponent, root
            , null
            , (ErrorViewTextsLayoutBinding) bindings[2]
            , (MaterialButton) bindings[1]
            );
        // Only the texts layout is contained; its rebind requests are forwarded to this binding.
        setContainedBinding(this.textsLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Called after the fields are set, since it uses textsLayout and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single 0x20 bit matches every mask in executeBindings, so the next pass
                // rebinds all views.
                mDirtyFlags = 0x20L;
        }
        textsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the texts layout is asked, as no image layout exists here.
        if (textsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the view model one, leaving state unchanged.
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
            // Bit 0x10 makes the next pass re-read isVisible and isRetryVisible from the new model
            // and hand it to the texts layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the texts layout so its LiveData observers share this lifecycle.
        textsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 are the LiveData slots registered in executeBindings; a true return leads to
        // a rebind.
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
        // Only field id 0, the id LiveData changes use, sets the bit.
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
        synchronized(this) {
            // Taken and cleared under the lock so that changes during the view update get their
            // own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVisibleValue = false;
        MediatorLiveData viewModelIsVisible = null;
        ErrorViewModel viewModel = mViewModel;
        MediatorLiveData viewModelIsRetryVisible = null;
        boolean viewModelIsRetryVisibleValue = false;

        // 0x31 = 0x20 | 0x10 | 0x1: initial bind, new model or isVisible changed.
        if ((dirtyFlags & 0x31L) != 0) {
                    viewModelIsVisible = null;
                    if (viewModel != null) {
                        viewModelIsVisible = viewModel.isVisible;
                    }
                    // Moves the slot 0 observer to the current model's LiveData; with no model the
                    // slot is cleared.
                    updateLiveDataRegistration(0, viewModelIsVisible);

                    // A missing model, LiveData or value yields false.
                    viewModelIsVisibleValue = ViewDataBinding.safeUnbox(
                            viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
        }
        // 0x34 = 0x20 | 0x10 | 0x4. For example, flags 0x1 (only isVisible changed) give 0x1 &
        // 0x34 = 0, so the button keeps its state.
        if ((dirtyFlags & 0x34L) != 0) {
                    viewModelIsRetryVisible = null;
                    if (viewModel != null) {
                        viewModelIsRetryVisible = viewModel.isRetryVisible;
                    }
                    updateLiveDataRegistration(2, viewModelIsRetryVisible);

                    viewModelIsRetryVisibleValue = ViewDataBinding.safeUnbox(
                            viewModelIsRetryVisible != null ? (Boolean) viewModelIsRetryVisible.getValue() : null);
        }
        // The texts layout gets the model only on an initial bind or when the model itself
        // changed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.textsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView0, viewModelIsVisibleValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdaptersKt.setVisible(this.retryButton, viewModelIsRetryVisibleValue);
        }
        // Runs after setViewModel above, so the texts layout binds the new model in this same
        // pass.
        executeBindingsOn(textsLayout);
    }

    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ErrorViewModel viewModel = mViewModel;

        // A click with no model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Timber.i("Retry network/request error");
            viewModel.onRetry.invoke();
        }
    }

    /**
     * The all-ones start value is overwritten with 0x20 by invalidateAll in the constructor.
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
