/*
 * Binds one text view of the product details educational info layout to the educational
 * description held by a BottomSheetViewModel. setViewModel, setVariable and LiveData change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes those
 * bits under the lock, re-reads the description LiveData and passes its value to setTextOrHide.
 * All three bits lead to the same single update, because only one view is bound.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class ProductDetailsEducationalInfoLayoutBindingImpl extends ProductDetailsEducationalInfoLayoutBinding  {

    /**
     * Static table filled once when the class loads and shared by every instance. It pairs
     * R.id.header with 2 and R.id.educationalLevelDetails with 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the observed description LiveData changed, 0x2 means a new view model was set,
     * and 0x4 means everything is invalid. Every access goes through synchronized(this).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.educationalLevelDetails, 3);
    }

    public ProductDetailsEducationalInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView educationalInfoCompose, TextView educationalInfoText) {
        super(bindingComponent, root, educationalInfoCompose, educationalInfoText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than or-ing it in is enough, because the 0x7 mask in
                // executeBindings treats any set bit as a reason to redo the whole binding.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(BottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Variable id 3 is the same id that setVariable routes here, so observers of the binding
        // see the view model as changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Marks the season field dirty when its live data changes.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 of LiveData slot 0 is handled, and it maps to bit 0x1. Returning true
        // tells the framework that a rebind is needed. Any other slot or field id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while the lock is held. A change that arrives during
        // the rest of this method sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSeasonSelectedGetValue = null;
        BottomSheetViewModel viewModel = mViewModel;
        LiveData viewModelSeasonSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEducationalDescription()
                    viewModelSeasonSelected = viewModel.getEducationalDescription();
                }
                // Registration runs even when the view model is null, which keeps slot 0 tied to
                // whatever LiveData the current view model supplies, or to nothing. For example,
                // after setViewModel the flags are 0x2, 0x2 & 0x7 is non-zero, and the new model's
                // LiveData gets observed.
                updateLiveDataRegistration(0, viewModelSeasonSelected);

                if (viewModelSeasonSelected != null) {
                    // read viewModel.getEducationalDescription().getValue()
                    viewModelSeasonSelectedGetValue = (String) viewModelSeasonSelected.getValue();
                }
        }
        // This uses the same mask as the read above, so the view never receives the null default
        // unless the read actually ran. A null view model or LiveData still passes null through.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setTextOrHide(this.educationalInfoText, viewModelSeasonSelectedGetValue);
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
