/*
 * Product card binding whose layout includes product_card_vertical. setViewModel marks a dirty bit
 * and requests a rebind, and executeBindings hands the view model to verticalCard and then runs
 * that binding's pending work. Invalidation and pending-work checks also go only to verticalCard,
 * and horizontalCard is never written here.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductCardBindingSw600dpImpl extends ProductCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0 is the root that includes product_card_vertical; its binding belongs in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"product_card_vertical"},
            new int[] {1},
            new int[] {R.layout.product_card_vertical});
    }

    /**
     * Receives both card bindings ready-made; no view mapping happens in this constructor.
     */
    public ProductCardBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
            ProductCardHorizontalBinding horizontalCard, ProductCardVerticalBinding verticalCard) {
        super(bindingComponent, root, horizontalCard, verticalCard);
    }

    /**
     * 0x8 lies inside mask 0xc, so the next pass re-sends the view model to verticalCard, which is
     * invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        verticalCard.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or verticalCard has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (verticalCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4 and requests a rebind; verticalCard receives the model in executeBindings, not
     * here.
     */
    @Override
    public final void setViewModel(se.ur.android_player.presentation.productlist.ProductCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is the vertical card and slot 1 the horizontal one; each handler acts only on fieldId
     * 0.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerticalCard((se.ur.android_player.databinding.ProductCardVerticalBinding) object, fieldId);
            case 1 :
                return onChangeHorizontalCard((se.ur.android_player.databinding.ProductCardHorizontalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and reports the change as handled.
     */
    private boolean onChangeVerticalCard(se.ur.android_player.databinding.ProductCardVerticalBinding VerticalCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2 and reports the change as handled.
     */
    private boolean onChangeHorizontalCard(se.ur.android_player.databinding.ProductCardHorizontalBinding HorizontalCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock before applying them.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ur.android_player.presentation.productlist.ProductCardViewModel viewModel = mViewModel;

        // Mask 0xc is bit 0x4 (new view model) or 0x8 (invalidate). A card-change bit such as 0x1
        // gives 0x1 & 0xc = 0 and does not re-send the model.
        if ((dirtyFlags & 0xcL) != 0) {


            this.verticalCard.setViewModel(viewModel);
        }
        // Runs verticalCard's pending bindings in this pass, whether or not the model was re-sent.
        executeBindingsOn(verticalCard);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): verticalCard
        flag 1 (0x2L): horizontalCard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the only variable accepted; others return false.
        if (variableId == 3) {
            setViewModel((se.ur.android_player.presentation.productlist.ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
