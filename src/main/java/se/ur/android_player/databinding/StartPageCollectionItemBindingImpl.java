/*
 * Passes a ProductCardViewModel through to an included product card binding. setViewModel marks
 * bit 2 and invalidateAll marks bit 4. On either bit, executeBindings hands the view model to the
 * include, and every pass then runs the include's own pending bindings. hasPendingBindings and
 * invalidateAll also cover the include, so parent and child are checked and reset together.
 */
package se.ur.android_player.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.productlist.ProductCardViewModel;

public class StartPageCollectionItemBindingImpl extends StartPageCollectionItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        String[] includedLayouts = {"product_card_vertical"};
        int[] layoutRes = new int[]{R.layout.product_card_vertical};
        // The 2 matches the length of the bindings array. setIncludes records that the view in
        // slot 0 contains the product_card_vertical include, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, includedLayouts, new int[]{1}, layoutRes);
    }

    public long mDirtyFlags = -1L;

    public StartPageCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private StartPageCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ProductCardVerticalBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // link the included binding back to this one
        setContainedBinding(this.productCardBinding);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductCardViewModel viewModel = this.mViewModel;
        // Mask 6 is bits 2 and 4. Bit 1, set when the include reports a change, is left out
        // because the include updates its own views.
        long dirtyFlagsOrViewModelDirtyFlags = dirtyFlags & 6L;
        if (dirtyFlagsOrViewModelDirtyFlags != 0) {

            this.productCardBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so the include's pending work is done even when nothing at this
        // level is dirty.
        executeBindingsOn(this.productCardBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A pending include is enough on its own to return
        // true.
        if (productCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // Resets the include as well, so a full rebind here also redraws the product card.
        productCardBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProductCardBinding((ProductCardVerticalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProductCardBinding(ProductCardVerticalBinding ProductCardBinding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Bit 1 only schedules a pass, and in that pass executeBindingsOn updates the include.
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ProductCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is the only variable id here. Any other id returns false.
        if (variableId == 9) {
            setViewModel((ProductCardViewModel) variable);
            return true;
        }
        return false;
    }
}
