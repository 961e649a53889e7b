/*
 * Binds a product card's content views to a ProductCardViewModel and forwards that model to two
 * included child bindings, one for the image area and one for the info area. Setting the model or
 * invalidating only sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits. It pushes values onto this card's views only when the model bit
 * or the full-refresh bit is set, then runs the pending bindings of both children. A change
 * reported by a child sets only that child's bit, so the children rebuild without this card's own
 * views being touched.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductCardHorizontalContentBindingImpl extends ProductCardHorizontalContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The root at slot 0 holds the image and info layouts as includes in
        // slots 5 and 6, and the guideline view is found by id into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"product_card_image_layout", "product_card_info_layout"}, new int[] {5, 6}, new int[] {air.se.urplay.android_player.R.layout.product_card_image_layout, air.se.urplay.android_player.R.layout.product_card_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.se.urplay.android_player.R.id.image_guideline, 7);
    }

    /**
     * Receives the views and child bindings already resolved and hands them to the base class
     * unchanged.
     */
    public ProductCardHorizontalContentBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView imageView, CardView cardView,
            ProductCardImageLayoutBinding imageLayout,
            ProductCardInfoLayoutBinding infoLayout, ComposeView composeView, View divider) {
        super(bindingComponent, root, imageView, cardView, imageLayout,
                infoLayout, composeView, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit 0x8. Both children are invalidated too, so the whole card
                // redraws.
                mDirtyFlags = 0x8L;
        }
        imageLayout.invalidateAll();
        infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has changes not yet executed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageLayout.hasPendingBindings()) {
            return true;
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(se.ur.android_player.presentation.productlist.ProductCardViewModel ViewModel) {
        // The model field is written before the dirty bit, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the image child and 1 is the info child. Any other id is ignored
            // and reported as no change.
            case 0 :
                return onChangeProductCardImageLinearLayout((se.ur.android_player.databinding.ProductCardImageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProductCardInfoLinearLayout((se.ur.android_player.databinding.ProductCardInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCardImageLinearLayout(se.ur.android_player.databinding.ProductCardImageLayoutBinding ProductCardImageLinearLayout, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only a whole-object change, field id 0, marks the child dirty. Specific property ids
            // return false and leave the flags alone.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductCardInfoLinearLayout(se.ur.android_player.databinding.ProductCardInfoLayoutBinding ProductCardInfoLinearLayout, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes made while binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXComposeViewAdapterSelectedViewVisibility = 0;
        se.ur.android_player.presentation.productlist.ProductCardViewModel viewModel = mViewModel;
        boolean viewModelProductTagLockedIsLocked = false;
        int androidXComposeViewAdapterTextViewVisibility = 0;

        // Mask 0xc covers the model bit 0x4 and the full-refresh bit 0x8. For example, flags 0x1
        // from an image-child change give 0x1 & 0xc = 0, so the views below keep their values and
        // only the children rebind.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model the defaults stay: locked is false and both visibilities are
                // 0, which is View.VISIBLE, so the compose view and the divider show.
                if (viewModel != null) {
                    // read viewModel.selectedViewVisibility
                    androidXComposeViewAdapterSelectedViewVisibility = viewModel.getSelectionVisibility();
                    // read viewModel.textViewVisibility
                    androidXComposeViewAdapterTextViewVisibility = viewModel.getBadgeVisibility();
                    // read viewModel.locked
                    viewModelProductTagLockedIsLocked = !viewModel.isAvailableNow();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same locked flag, the inverse of isAvailableNow, is passed for both the image
            // view and the card view.
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.imageView, viewModelProductTagLockedIsLocked);
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.cardView, viewModelProductTagLockedIsLocked);
            // The model is handed down to both children here, which sets their own dirty bits
            // before their bindings run below.
            this.imageLayout.setModel(viewModel);
            this.infoLayout.setModel(viewModel);
            this.composeView.setVisibility(androidXComposeViewAdapterTextViewVisibility);
            this.divider.setVisibility(androidXComposeViewAdapterSelectedViewVisibility);
        }
        // The children execute after their models are set, so they bind the current model in the
        // same pass.
        executeBindingsOn(imageLayout);
        executeBindingsOn(infoLayout);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): imageLayout
        flag 1 (0x2L): infoLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, and any other id returns false. The cast throws
        // ClassCastException if a different type is passed.
        if (variableId == 3) {
            setViewModel((se.ur.android_player.presentation.productlist.ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
