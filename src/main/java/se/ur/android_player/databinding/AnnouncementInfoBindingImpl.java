/*
 * Binds an AnnouncementViewModel's descriptions LiveData to the info text view. It sets the view's
 * text and makes it visible only when a value is present. setViewModel and changes to the observed
 * LiveData set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock, then re-reads descriptions and re-registers its observer.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.announcement.AnnouncementViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class AnnouncementInfoBindingImpl extends AnnouncementInfoBinding  {

    /**
     * This constructor neither clears tags nor calls invalidateAll, and mDirtyFlags starts at 0.
     * Nothing is pending until setViewModel or invalidateAll runs.
     */
    public AnnouncementInfoBindingImpl(DataBindingComponent bindingComponent, View root, TextView infoText) {
        super(bindingComponent, root, infoText);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 3 is the binding id of the viewModel variable
        if (variableId == 3) {
            setViewModel((AnnouncementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AnnouncementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Marks viewModel.descriptions dirty when the observed LiveData reports a change.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only field 0, the descriptions LiveData, is registered, so other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelDescriptions = (LiveData) object;
        // fieldId 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionsGetValue = null;
        boolean viewModelDescriptionsValueIsNotNull = false;
        AnnouncementViewModel viewModel = mViewModel;
        LiveData viewModelDescriptions = null;

        // 0x7 covers every flag, so a new model, a changed description or a full invalidate all
        // take this path.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptions
                    viewModelDescriptions = viewModel.descriptions;
                }
            // Passing null when the model is null unregisters any observer left on an earlier
            // descriptions object.
            updateLiveDataRegistration(0, viewModelDescriptions);

                if (viewModelDescriptions != null) {
                    // read viewModel.descriptions.getValue()
                    viewModelDescriptionsGetValue = (String) viewModelDescriptions.getValue();
                }

                // read viewModel.descriptions.getValue() != null
                viewModelDescriptionsValueIsNotNull = (viewModelDescriptionsGetValue) != (null);
        }
        // Example: a descriptions value "Closed tonight" sets that text and passes true to
        // setVisible; a null model or value gives null text and false.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, viewModelDescriptionsGetValue);
            BindingAdaptersKt.setVisible(this.infoText, viewModelDescriptionsValueIsNotNull);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptions
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
