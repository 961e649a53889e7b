/*
 * Shows an ErrorViewModel's title and subtitle texts in two TextViews. setViewModel and changes to
 * the titleText or subtitleText LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads only the texts whose bits are set and passes each to setTextOrHide.
 * The error view bindings call setViewModel on this binding and run its executeBindings right
 * after their own.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import se.ur.android_player.presentation.errorview.ErrorViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ErrorViewTextsLayoutBindingImpl extends ErrorViewTextsLayoutBinding {

    public ErrorViewTextsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, TextView messageView, TextView titleView) {
        super(bindingComponent, root, messageView, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks in executeBindings (0x8 & 0xd and 0x8 & 0xe are
                // non-zero), so both texts are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the view model id is accepted; any other id returns false without changes.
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
            // Bit 0x4 makes the next pass re-read both LiveData texts from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the titleText registration and id 1 is subtitleText; a true return leads to a
        // rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleText((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData ViewModelTitleText, int fieldId) {
        // Only field id 0, which LiveData changes carry, sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(LiveData ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock so a change during the update is kept for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediatorLiveData viewModelTitleText = null;
        String viewModelSubtitleTextGet = null;
        String viewModelTitleTextGet = null;
        ErrorViewModel viewModel = mViewModel;
        MediatorLiveData viewModelSubtitleText = null;

        // 0xd = 0x8 | 0x4 | 0x1. If only subtitleText changed, the flags are 0x2, and 0x2 & 0xd =
        // 0, so the title is not touched.
        if ((dirtyFlags & 0xdL) != 0) {
                    viewModelTitleText = null;
                    if (viewModel != null) {
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Moves the slot 0 observer to the current model's titleText, or clears the
                    // slot when no model is set.
                    updateLiveDataRegistration(0, viewModelTitleText);

                    // A missing model or LiveData leaves the title null.
                    if (viewModelTitleText != null) {
                        viewModelTitleTextGet = (String) viewModelTitleText.getValue();
                    }
        }
        // 0xe = 0x8 | 0x4 | 0x2: initial bind, new model or subtitleText changed.
        if ((dirtyFlags & 0xeL) != 0) {
                    viewModelSubtitleText = null;
                    if (viewModel != null) {
                        viewModelSubtitleText = viewModel.subtitleText;
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleText);

                    if (viewModelSubtitleText != null) {
                        viewModelSubtitleTextGet = (String) viewModelSubtitleText.getValue();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The subtitle goes to messageView; null is passed on when the model, the LiveData or
            // its value is missing.
            BindingAdaptersKt.setTextOrHide(this.messageView, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setTextOrHide(this.titleView, viewModelTitleTextGet);
        }
    }

    /**
     * Zero until the first invalidateAll or setViewModel; there is no invalidateAll in the
     * constructor here.
     */
    public long mDirtyFlags;
    /* dirty flags
        0x1L: viewModel.titleText
        0x2L: viewModel.subtitleText
        0x4L: viewModel
        0x8L: everything (initial bind)
    */
}
