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
        // The root at index 0 includes product_card_vertical, and that binding lands at index 1.
        String[] includedLayouts = {"product_card_vertical"};
        int[] layoutRes = new int[]{R.layout.product_card_vertical};
        // 2 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.a(0, new int[]{1}, layoutRes, includedLayouts);
    }

    public long mDirtyFlags = -1L;

    public StartPageCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private StartPageCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ProductCardVerticalBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // link the included binding back to this one
        ViewDataBinding binding = this.productCardBinding;
        if (binding != null) {
            binding.J = this;
        }
        root.setTag(R.id.dataBinding, this);
        this.n();
    }

    /**
     * Dirty bits are 1 for card changed, 2 for view model set and 4 for full rebind. Mask 6 leaves
     * out bit 1, because a card change needs only the card's own pass.
     */
    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductCardViewModel viewModel = this.mViewModel;
        long dirtyFlagsOrViewModelDirtyFlags = dirtyFlags & 6L;
        if (dirtyFlagsOrViewModelDirtyFlags != 0) {

            this.productCardBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so work pending inside the card is applied even when this binding's
        // bits are clear.
        this.productCardBinding.i();
    }

    /**
     * Dirty if this binding or the included card has pending work. The card is checked outside the
     * lock.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (productCardBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // The card is reset too, so a full rebind reaches every view in the include.
        productCardBinding.n();
        this.s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProductCardBinding((ProductCardVerticalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProductCardBinding(ProductCardVerticalBinding ProductCardBinding, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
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
        this.g(9);
        super.s();
    }
}
