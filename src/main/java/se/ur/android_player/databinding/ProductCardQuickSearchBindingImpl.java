/*
 * Binds the quick search card by handing a QuickSearchCardViewModel to its content child. The
 * swipe background child only receives invalidation and execution calls. Model and full-refresh
 * changes set bits in mDirtyFlags. executeBindings snapshots those bits, forwards the model when
 * either bit is set, then runs both children's pending bindings, the swipe background first.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductCardQuickSearchBindingImpl extends ProductCardQuickSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root at slot 0 includes the swipe background in slot 1 and the content
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"product_card_swipe_background_layout", "product_card_quick_search_content"}, new int[] {1, 2}, new int[] {air.se.urplay.android_player.R.layout.product_card_swipe_background_layout, air.se.urplay.android_player.R.layout.product_card_quick_search_content});
    }

    /**
     * Hands the resolved child bindings to the base class unchanged.
     */
    public ProductCardQuickSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            ProductCardQuickSearchContentBinding contentBinding,
            ProductCardSwipeBackgroundLayoutBinding swipeBackgroundBinding) {
        super(bindingComponent, root, contentBinding, swipeBackgroundBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full refresh is bit 0x8. It replaces pending bits, and both children are
                // invalidated too.
                mDirtyFlags = 0x8L;
        }
        swipeBackgroundBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If either child has pending work, this binding is pending as well.
        if (swipeBackgroundBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(se.ur.android_player.presentation.productlist.QuickSearchCardViewModel Model) {
        // The field is written before the bit, so the rebind reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the swipe background and 1 is the content child; these map to bits
            // 0x1 and 0x2.
            case 0 :
                return onChangeProductCardSwipeBackground((se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProductCardQuickSearchContent((se.ur.android_player.databinding.ProductCardQuickSearchContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCardSwipeBackground(se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding ProductCardSwipeBackground, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only field id 0, a whole-object change, marks the child dirty.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductCardQuickSearchContent(se.ur.android_player.databinding.ProductCardQuickSearchContentBinding ProductCardQuickSearchContent, int fieldId) {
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
            // Copy and clear under the lock, so changes made during binding set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ur.android_player.presentation.productlist.QuickSearchCardViewModel viewModel = mModel;

        // Mask 0xc is the model bit 0x4 plus the full-refresh bit 0x8. For flags 0x2 from the
        // content child, 0x2 & 0xc = 0, so the model is not reassigned and only the children run.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentBinding.setModel(viewModel);
        }
        executeBindingsOn(swipeBackgroundBinding);
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): swipeBackgroundBinding
        flag 1 (0x2L): contentBinding
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is handled; other ids return false.
        if (variableId == 3) {
            setModel((se.ur.android_player.presentation.productlist.QuickSearchCardViewModel) variable);
            return true;
        }
        return false;
    }
}
