/*
 * Passes the product-details view model's bottom-sheet view model into the included bottom-sheet
 * binding. setViewModel and invalidateAll set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings copies and clears those bits, updates the bottom sheet when bit 2 or bit
 * 4 is set, and then executes the bottom-sheet binding on every pass. A change reported by the
 * included binding sets only bit 1, so it re-executes the bottom sheet without replacing its view
 * model.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel;
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding {
    /**
     * The bottom-sheet layout fills slot 1 under the root at slot 0, and productDetailsCompose is
     * mapped to slot 2 of the three-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"product_details_bottom_sheet"}, new int[]{1},
                new int[]{R.layout.product_details_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productDetailsCompose, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductDetailsViewModel viewModel = mViewModel;
        // Mask 6 covers setViewModel (2) and invalidateAll (4). For example, after only a
        // bottom-sheet change the flags are 1, and 1 & 6 is 0, so the bottom sheet keeps its view
        // model.
        long viewModelFlags = dirtyFlags & 6L;
        BottomSheetViewModel bottomSheetViewModel =
                viewModelFlags != 0L && viewModel != null ? viewModel.getBottomSheetViewModel() : null;
        if (viewModelFlags != 0L) {
            bottomSheetBinding.setViewModel(bottomSheetViewModel);
        }
        executeBindingsOn(bottomSheetBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        bottomSheetBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ProductDetailsBottomSheetBinding binding = (ProductDetailsBottomSheetBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        bottomSheetBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(ProductDetailsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public FragmentProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            ProductDetailsBottomSheetBinding bottomSheetBinding, ComposeView productDetailsCompose,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, bottomSheetBinding, productDetailsCompose, rootLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((ProductDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
