/*
 * Wraps a swipe background binding and a rounded horizontal card binding as two includes, with no
 * variable of its own. invalidateAll sets the full-refresh bit and invalidates both children.
 * executeBindings then passes a null model to the rounded card and runs both children's pending
 * bindings. A change reported by a child only sets that child's bit, which rebuilds the children
 * without resetting the card's model.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductCardRoundedBindingImpl extends ProductCardRoundedBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Three slots: the root at slot 0 includes the swipe background in slot 1 and the rounded
        // card in slot 2.
        sIncludes.setIncludes(0, new String[] {"product_card_swipe_background_layout", "product_card_horizontal_rounded"}, new int[] {1, 2}, new int[] {air.se.urplay.android_player.R.layout.product_card_swipe_background_layout, air.se.urplay.android_player.R.layout.product_card_horizontal_rounded});
    }

    public ProductCardRoundedBindingImpl(DataBindingComponent bindingComponent, View root,
            ProductCardHorizontalRoundedBinding horizontalRoundedBinding,
            ProductCardSwipeBackgroundLayoutBinding swipeBackgroundBinding) {
        // Passes the resolved child bindings to the base class unchanged.
        super(bindingComponent, root, horizontalRoundedBinding, swipeBackgroundBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh, and assigning it replaces any pending bits.
                mDirtyFlags = 0x8L;
        }
        swipeBackgroundBinding.invalidateAll();
        horizontalRoundedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeBackgroundBinding.hasPendingBindings()) {
            return true;
        }
        if (horizontalRoundedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the rounded card and 1 is the swipe background, the reverse of the
        // include order; they map to bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeProductCardContainer((se.ur.android_player.databinding.ProductCardHorizontalRoundedBinding) object, fieldId);
            case 1 :
                return onChangeProductCardSwipeBackgroundContainer((se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductCardSwipeBackgroundContainer(se.ur.android_player.databinding.ProductCardSwipeBackgroundLayoutBinding ProductCardSwipeBackgroundContainer, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only a whole-object change, field id 0, sets bit 0x2.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductCardContainer(se.ur.android_player.databinding.ProductCardHorizontalRoundedBinding ProductCardContainer, int fieldId) {
        if (fieldId == 0) {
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

        // Mask 0xc includes the full-refresh bit 0x8, so after invalidateAll 0x8 & 0xc = 0x8 and
        // the null model is pushed. Child changes alone, 0x1 or 0x2, skip this step.
        if ((dirtyFlags & 0xcL) != 0) {

            // The rounded card's model is set to null here, so any model given to it earlier is
            // reset by the next full refresh.
            this.horizontalRoundedBinding.setModel(null);
        }
        executeBindingsOn(swipeBackgroundBinding);
        executeBindingsOn(horizontalRoundedBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): horizontalRoundedBinding
        flag 1 (0x2L): swipeBackgroundBinding
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
