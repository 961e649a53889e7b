/*
 * Binds the description block: the title view gets the value of the model's getDescriptionTitle()
 * LiveData and the text view gets the value of getTagList(). setViewModel() sets bit 0x4, and each
 * LiveData emission sets its own bit. executeBindings() then re-registers and rereads only those
 * LiveData whose own bit, the model bit or the full-rebind bit is set, before writing the text.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;

public class ProductDetailsDescriptionLayoutBindingImpl extends ProductDetailsDescriptionLayoutBinding  {

    // Bits: 0x1 ageGroupKeywords, 0x2 ageGroupLabel, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags;

    public ProductDetailsDescriptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView descriptionText, TextView descriptionTitle) {
        super(bindingComponent, root, descriptionText, descriptionTitle);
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes both the 0xd and 0xe masks, so a full rebind reads and writes both
            // texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ID 0 is the title LiveData and 1 is the tag-list LiveData, matching the IDs used
        // in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeGroupKeywords((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAgeGroupLabel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgeGroupKeywords(LiveData ViewModelAgeGroupKeywords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeGroupLabel(LiveData ViewModelAgeGroupLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(BottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        BottomSheetViewModel viewModel = mViewModel;
        LiveData viewModelAgeGroupKeywords = null;
        String viewModelAgeGroupKeywordsGetValue = null;
        LiveData viewModelAgeGroupLabel = null;
        String viewModelAgeGroupLabelGetValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf is the union of all four bits, so any set bit enters; the inner masks then pick
        // which LiveData to refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1: a full rebind, a new model or a title emission. A tag-list
            // emission alone, 0x2, gives 0x2 & 0xd = 0 and leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelAgeGroupKeywords = viewModel.getDescriptionTitle();
                }
                // Called even with null, so the title LiveData of a previous model stops being
                // observed.
                updateLiveDataRegistration(0, viewModelAgeGroupKeywords);

                if (viewModelAgeGroupKeywords != null) {
                    viewModelAgeGroupKeywordsGetValue = (String) viewModelAgeGroupKeywords.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelAgeGroupLabel = viewModel.getTagList();
                }
                updateLiveDataRegistration(1, viewModelAgeGroupLabel);

                // A null model, LiveData or value leaves the string null, and setText() then
                // receives null.
                if (viewModelAgeGroupLabel != null) {
                    viewModelAgeGroupLabelGetValue = (String) viewModelAgeGroupLabel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses the same mask as the read step, so the text is never written from a local that
            // was not read.
            TextViewBindingAdapter.setText(this.descriptionText, viewModelAgeGroupLabelGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTitle, viewModelAgeGroupKeywordsGetValue);
        }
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
