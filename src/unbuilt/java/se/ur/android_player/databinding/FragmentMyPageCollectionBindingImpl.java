/*
 * Binds the saved items collection screen. The view model's edit-mode flow shows or hides the
 * header and footer, its empty flow shows or hides the empty-list layout, and both view models are
 * passed down to the included bindings. Setters, flow emissions and changes in included bindings
 * each set a bit in mDirtyFlags. executeBindings() takes and clears the bits, updates only the
 * views whose mask matches, then runs each included binding's own pass.
 */
package se.ur.android_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import air.se.urplay.android_player.R;
import kotlinx.coroutines.flow.StateFlow;

import se.ur.android_player.presentation.mypage.collection.EmptySavedItemsListViewModel;
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentMyPageCollectionBindingImpl extends FragmentMyPageCollectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layoutNames = {"my_page_collection_edit_header", "saved_items_empty_list_layout", "my_page_collection_edit_footer"};
        // The private constructor casts slots 1, 2 and 3 to the header, empty-list and footer
        // bindings; slot 0 is the root, and the RecyclerView below takes slot 4.
        sIncludes.setIncludes(0, layoutNames, new int[]{1, 2, 3}, new int[]{R.layout.my_page_collection_edit_header, R.layout.saved_items_empty_list_layout, R.layout.my_page_collection_edit_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saved_items_recycler_view, 4);
    }

    /**
     * Bits: 1 edit-mode flow, 2 empty-list binding, 4 header binding, 8 empty flow, 16 footer
     * binding, 32 view model, 64 empty-list view model, 128 invalidateAll(). The -1 start value is
     * overwritten by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1;

    public FragmentMyPageCollectionBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMyPageCollectionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MyPageCollectionEditFooterBinding) bindings[3], (MyPageCollectionEditHeaderBinding) bindings[1], (SavedItemsEmptyListLayoutBinding) bindings[2], (RecyclerView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        if (this.emptyListBinding != null) {
            setContainedBinding(this.emptyListBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because their passes run from this
        // binding's executeBindings().
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyListBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.headerBinding.invalidateAll();
        this.emptyListBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the observed field or included binding that changed
    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Field id 0 is the edit-mode flow, registered under that id in executeBindings();
                // only change id 0 marks it dirty.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeEmptyListBinding(i2);
            case 2:
                return onChangeHeaderBinding(i2);
            case 3:
                return onChangeEmptyFlow(i2);
            case 4:
                return onChangeFooterBinding(i2);
            default:
                return false;
        }
    }

    /**
     * Bits 2, 4 and 16 from the included bindings appear in no mask in executeBindings(), so they
     * only keep hasPendingBindings() true until the next pass clears them.
     */
    public final boolean onChangeFooterBinding(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeHeaderBinding(int i) {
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

    public final boolean onChangeEmptyFlow(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeEmptyListBinding(int i) {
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyListBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEmptyListViewModel(EmptySavedItemsListViewModel emptySavedItemsListViewModel) {
        this.mEmptyListViewModel = emptySavedItemsListViewModel;
        synchronized (this) {
            // Bit 64 reaches only the 192 mask, so this setter alone updates just the empty-list
            // binding's view model.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setViewModel(MyPageCollectionViewModel myPageCollectionViewModel) {
        this.mViewModel = myPageCollectionViewModel;
        synchronized (this) {
            // Bit 32 is in every view-model mask (169, 161, 168 and 160), so a new view model
            // re-registers both flows and refreshes the visibility of the header, footer and empty
            // list.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Zeroing the flags inside the lock means changes that arrive during the pass set
            // fresh bits for another pass instead of being dropped.
            this.mDirtyFlags = 0;
        }
        MyPageCollectionViewModel myPageCollectionViewModel = this.mViewModel;
        EmptySavedItemsListViewModel emptySavedItemsListViewModel = this.mEmptyListViewModel;
        boolean editMode = false;
        boolean empty = false;
        // 169 is 128+32+8+1, covering a rebind, a new view model or either flow change. 161 drops
        // the empty-flow bit and 168 drops the edit-mode bit, so a single emission re-reads only
        // its own flow.
        if ((169 & mDirtyFlags) != 0) {
            if ((161 & mDirtyFlags) != 0) {
                StateFlow<Boolean> editModeFlow = null;
                if (myPageCollectionViewModel != null) {
                    editModeFlow = myPageCollectionViewModel.isEditMode;
                }
                // Re-registering under id 0 moves observation to the current view model's flow;
                // safeUnbox turns a missing flow or null value into false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, editModeFlow);
                editMode = safeUnbox(editModeFlow != null ? (Boolean) editModeFlow.getValue() : null);
            }
            if ((168 & mDirtyFlags) != 0) {
                StateFlow<Boolean> emptyFlow = null;
                if (myPageCollectionViewModel != null) {
                    emptyFlow = myPageCollectionViewModel.isEmpty;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, emptyFlow);
                empty = safeUnbox(emptyFlow != null ? (Boolean) emptyFlow.getValue() : null);
            }
        }
        // 192 is 128+64, so the empty-list view model is pushed only on a rebind or when its own
        // setter ran.
        long emptyListDirty = 192 & mDirtyFlags;
        if ((mDirtyFlags & 161) != 0) {
            // editMode and empty stay false unless computed, but each is written only under the
            // mask it was computed under. Example: only the empty flow emits, so the flags are 8,
            // 161 and 160 fail, and the header and footer are left as they were.
            BindingAdaptersKt.setVisible(this.footerBinding.getRoot(), editMode);
            BindingAdaptersKt.setVisible(this.headerBinding.getRoot(), editMode);
        }
        if ((mDirtyFlags & 160) != 0) {
            this.footerBinding.setMyPageCollectionViewModel(myPageCollectionViewModel);
            this.headerBinding.setMyPageCollectionViewModel(myPageCollectionViewModel);
        }
        if (emptyListDirty != 0) {
            this.emptyListBinding.setViewModel(emptySavedItemsListViewModel);
        }
        if ((mDirtyFlags & 168) != 0) {
            BindingAdaptersKt.setVisible(this.emptyListBinding.getRoot(), empty);
        }
        // Included bindings run their passes last, so the view models just set on them are applied
        // in this same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.emptyListBinding);
        executeBindingsOn(this.footerBinding);
    }
}
