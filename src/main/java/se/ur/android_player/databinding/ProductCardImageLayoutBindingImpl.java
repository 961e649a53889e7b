/*
 * Binds the image area of a product card to a ProductCardViewModel. The play progress bar gets the
 * length and the saved position, the currently playing view follows the item's playing state, and
 * the model is passed to the nested availability info binding. setModel and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits and applies the
 * view updates when the model or full-refresh bit is set. It runs the child's pending bindings
 * last.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ur.android_player.widget.StaticPlayProgressBar;

public class ProductCardImageLayoutBindingImpl extends ProductCardImageLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root at slot 0 includes the availability info layout in slot 3, and the
        // image and currently playing views are found by id into slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"product_card_availability_info_layout"}, new int[] {3}, new int[] {air.se.urplay.android_player.R.layout.product_card_availability_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.product_card_image, 4);
        sViewsWithIds.put(air.se.urplay.android_player.R.id.product_card_currently_playing_layout, 5);
    }

    /**
     * Receives the resolved views and child binding and hands them to the base class unchanged.
     */
    public ProductCardImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            ProductCardAvailabilityInfoLayoutBinding availabilityInfoLayout, ComposeView composeView,
            StaticPlayProgressBar progressBar, View currentlyPlayingLayout) {
        super(bindingComponent, root, availabilityInfoLayout, composeView, progressBar, currentlyPlayingLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh. Assigning it replaces pending bits, and the child
                // is invalidated too.
                mDirtyFlags = 0x4L;
        }
        availabilityInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (availabilityInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(se.ur.android_player.presentation.productlist.ProductCardViewModel Model) {
        // The model field is set before its bit, so the next pass reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the availability info child; other ids report no change.
                return onChangeProductCardAvailabilityInfoLayout((se.ur.android_player.databinding.ProductCardAvailabilityInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCardAvailabilityInfoLayout(se.ur.android_player.databinding.ProductCardAvailabilityInfoLayoutBinding ProductCardAvailabilityInfoLayout, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only a whole-object change, field id 0, sets the child bit 0x1.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentlyPlaying = false;
        int viewModelLength = 0;
        long androidXComposeViewAdapterViewModelResumePoint = 0;
        se.ur.android_player.presentation.productlist.ProductCardViewModel viewModel = mModel;

        // Mask 0x6 covers the model bit 0x2 and the full-refresh bit 0x4. Flags 0x1 from a child
        // change give 0x1 & 0x6 = 0, so the progress bar and the playing view keep their values.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the defaults are used: duration 0, progress 0 and not
                // currently playing.
                if (viewModel != null) {
                    // read viewModel.currentlyPlaying
                    viewModelCurrentlyPlaying = viewModel.getProductListItem().isCurrentlyPlaying();
                    // read viewModel.length
                    viewModelLength = viewModel.getLength();
                    // read viewModel.resumePoint
                    androidXComposeViewAdapterViewModelResumePoint = viewModel.getSavedPosition();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The child receives the model, even a null one, before its own bindings run at the
            // end of this method.
            this.availabilityInfoLayout.setViewModel(viewModel);
            this.progressBar.setDuration(viewModelLength);
            this.progressBar.setProgress(androidXComposeViewAdapterViewModelResumePoint);
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.currentlyPlayingLayout, viewModelCurrentlyPlaying);
        }
        executeBindingsOn(availabilityInfoLayout);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): availabilityInfoLayout
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted, matching setModel's property notification. The cast throws
        // ClassCastException for a different model type.
        if (variableId == 3) {
            setModel((se.ur.android_player.presentation.productlist.ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
