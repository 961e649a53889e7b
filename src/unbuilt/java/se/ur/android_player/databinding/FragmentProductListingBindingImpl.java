/*
 * Binds the product listing screen. The view model's isLoading value drives the progress bar's
 * visibility, its isHeaderVisible value is passed to setVisible with the header binding's D, and
 * the header view model is set on the header binding. Setters and observed changes set bits in
 * mDirtyFlags; h() takes and clears them under the lock, updates only the views whose mask
 * matches, and ends by calling the header binding's i(). n() and u() are forwarded to the header
 * binding.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import air.se.urplay.android_player.R;
import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel;
import se.ur.android_player.presentation.productcollection.ProductListingViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentProductListingBindingImpl extends FragmentProductListingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layoutNames = {"product_listing_header"};
        sIncludes.a(0, new int[]{2}, new int[]{R.layout.product_listing_header}, layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.product_collection_fragment_container, 4);
    }

    /**
     * Bits: 1 isHeaderVisible, 2 header binding, 4 isLoading, 8 header view model, 16 view model,
     * 32 set by n(). The -1 start value is overwritten when the constructor calls n().
     */
    public long mDirtyFlags = -1;

    public FragmentProductListingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.p(component, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the ProgressBar and slot 2 the header binding;
     * the two ids registered above take slots 3 and 4.
     */
    private FragmentProductListingBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component,
                root,
                (ProgressBar) bindings[1],
                (ConstraintLayout) bindings[0],
                (ProductListingHeaderBinding) bindings[2]);
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[4];
        this.progressBar.setTag((Object) null);
        this.contentFrameLayout.setTag((Object) null);
        if (this.productListingHeaderViewContainer != null) {
            this.productListingHeaderViewContainer.J = this;
        }
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.productListingHeaderViewContainer.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.productListingHeaderViewContainer.n();
        s();
    }

    // Marks the dirty bit of the observed field or included binding that changed
    @Override
    public final boolean q(int i, int i2, Object obj) {
        // Id 0 is the index h() passes to v() with isHeaderVisible, and id 2 the one it passes
        // with isLoading, so bit 4 from onChangeHeaderLiveData marks the loading value dirty.
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeHeaderBinding(i2);
            case 2:
                return onChangeHeaderLiveData(i2);
            default:
                return false;
        }
    }

    /**
     * Bit 2 appears in no mask in h(), so a header binding change only keeps l() true until the
     * next h() clears it.
     */
    public final boolean onChangeHeaderBinding(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeHeaderLiveData(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void u(LifecycleOwner lifecycleOwner) {
        super.u(lifecycleOwner);
        this.productListingHeaderViewContainer.u(lifecycleOwner);
    }

    @Override
    public final void setHeaderViewModel(ProductListingHeaderViewModel productListingHeaderViewModel) {
        this.mHeaderViewModel = productListingHeaderViewModel;
        synchronized (this) {
            // Bit 8 reaches only mask 40, so this setter alone pushes the header view model again
            // without reading either LiveData.
            this.mDirtyFlags |= 8;
        }
        g(4);
        s();
    }

    @Override
    public final void setViewModel(ProductListingViewModel productListingViewModel) {
        this.mViewModel = productListingViewModel;
        synchronized (this) {
            // Bit 16 is in masks 53, 49 and 52, so a new view model re-reads both LiveData values
            // and reapplies both visibilities.
            this.mDirtyFlags |= 16;
        }
        g(9);
        s();
    }

    @Override
    public final void h() {
        long mDirtyFlags;
        synchronized (this) {
            // Zeroing the flags inside the lock means a change that arrives mid-pass sets fresh
            // bits instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductListingHeaderViewModel productListingHeaderViewModel = this.mHeaderViewModel;
        ProductListingViewModel productListingViewModel = this.mViewModel;
        boolean headerVisible = false;
        boolean loading = false;
        // 53 is 32+16+4+1; 49 keeps the isHeaderVisible bit and 52 the isLoading bit, so a single
        // LiveData change re-reads only its own value. Example: isLoading changes, the flags are
        // 4, 49 fails, and the header's visibility is left alone.
        if ((53 & mDirtyFlags) != 0) {
            Boolean bool = null;
            if ((49 & mDirtyFlags) != 0) {
                LiveData<Boolean> liveData = null;
                if (productListingViewModel != null) {
                    liveData = productListingViewModel.isHeaderVisible;
                }
                v(0, (LiveData) liveData);
                // With no view model the LiveData is null, so t() receives null.
                headerVisible = t(liveData != null ? (Boolean) liveData.e() : null);
            }
            if ((mDirtyFlags & 52) != 0) {
                LiveData<Boolean> liveData2 = null;
                if (productListingViewModel != null) {
                    liveData2 = productListingViewModel.isLoading;
                }
                v(2, (LiveData) liveData2);
                if (liveData2 != null) {
                    bool = (Boolean) liveData2.e();
                }
                loading = t(bool);
            }
        }
        if ((mDirtyFlags & 52) != 0) {
            BindingAdaptersKt.setVisible(this.progressBar, loading);
        }
        if ((49 & mDirtyFlags) != 0) {
            BindingAdaptersKt.setVisible(this.productListingHeaderViewContainer.D, headerVisible);
        }
        // 40 is 32+8, so the header view model is pushed on n() or when its own setter ran.
        if ((40 & mDirtyFlags) != 0) {
            this.productListingHeaderViewContainer.setViewModel(productListingHeaderViewModel);
        }
        this.productListingHeaderViewContainer.i();
    }
}
