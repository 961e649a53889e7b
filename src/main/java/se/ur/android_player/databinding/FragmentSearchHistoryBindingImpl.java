/*
 * Shows or hides the search-history placeholder and a TextView from two LiveData flags of a
 * SearchHistoryViewModel. setViewModel, invalidateAll and the LiveData callbacks set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings takes those bits, re-reads and
 * re-observes the LiveData whose masks they match, updates the matching views and then executes
 * the placeholder binding. The two-argument constructor maps the inflated root into a slot array,
 * which the private constructor unpacks.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import se.ur.android_player.presentation.explore.search.SearchHistoryViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding {
    /**
     * The placeholder layout fills slot 2 under the root at slot 0, and searchHistoryRecyclerView
     * is mapped to slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 is the loading LiveData, 2 the placeholder binding, 4 the empty LiveData, 8 the view
     * model and 16 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"search_history_content_placeholder"}, new int[]{2},
                new int[]{R.layout.search_history_content_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchHistoryRecyclerView, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchHistoryViewModel viewModel = mViewModel;
        boolean isEmpty = false;
        boolean isLoadingContent;
        // 0x19 (bits 1, 8, 16) and 0x1c (bits 4, 8, 16) both lie within 0x1d, so the else branch's
        // false is kept only when neither view is updated. For example, an empty-state change sets
        // bit 4, so only the placeholder is updated.
        if ((0x1dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MediatorLiveData isLoadingContentData;
                if (viewModel != null) {
                    isLoadingContentData = viewModel.isLoadingContent();
                } else {
                    isLoadingContentData = null;
                }
                // Slot 0 reports back as bit 1, which the 0x19 mask reacts to.
                updateLiveDataRegistration(0, isLoadingContentData);
                // safeUnbox turns a missing value into false, so a null view model or an unset
                // LiveData hides the text view.
                isLoadingContent = ViewDataBinding.safeUnbox(
                        isLoadingContentData != null ? (Boolean) isLoadingContentData.getValue() : null);
            } else {
                isLoadingContent = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData isEmptyData;
                if (viewModel != null) {
                    isEmptyData = viewModel.isEmpty();
                } else {
                    isEmptyData = null;
                }
                // Slot 2 reports back as bit 4; a null value is read as not empty, which hides the
                // placeholder.
                updateLiveDataRegistration(2, isEmptyData);
                isEmpty = ViewDataBinding.safeUnbox(isEmptyData != null ? (Boolean) isEmptyData.getValue() : null);
            }
        } else {
            isLoadingContent = false;
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            // The placeholder's root view is toggled directly, so the included binding itself
            // needs no variable.
            BindingAdaptersKt.setVisible(placeholderBinding.getRoot(), isEmpty);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            BindingAdaptersKt.setVisible(textView, isLoadingContent);
        }
        // Runs on every pass so that changes pending inside the placeholder are applied.
        executeBindingsOn(placeholderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the observable at localFieldId when its whole value changed (fieldId 0)
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot map: 0 is the loading LiveData (bit 1), 1 the placeholder binding (bit 2) and 2 the
        // empty LiveData (bit 4); any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            SearchHistoryContentPlaceholderBinding binding = (SearchHistoryContentPlaceholderBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) object;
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
        // The owner is passed on so that the placeholder observes under the same lifecycle.
        placeholderBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(SearchHistoryViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in both masks, so a new view model re-observes both LiveData and updates
            // both views.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated views into a four-slot array using the include and id tables, then
        // hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            SearchHistoryContentPlaceholderBinding placeholderBinding, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, placeholderBinding, recyclerView, textView);
    }

    private FragmentSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the included placeholder, slot 3 the RecyclerView, slot 1 the text view and
        // slot 0 the root ConstraintLayout.
        super(bindingComponent, root, (SearchHistoryContentPlaceholderBinding) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[1]);
        // The -1 is overwritten when invalidateAll sets 16 at the end of construction.
        mDirtyFlags = -1L;
        // Links the placeholder as a child of this binding.
        setContainedBinding(placeholderBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Requests the first full binding pass once every field is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the view model; any other id returns false.
        if (variableId == 3) {
            setViewModel((SearchHistoryViewModel) variable);
            return true;
        }
        return false;
    }
}
