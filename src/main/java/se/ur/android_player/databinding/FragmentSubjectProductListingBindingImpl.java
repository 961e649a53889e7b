/*
 * Passes the listing view model's error view model into the included error-view binding. The
 * public constructor maps the inflated root into a three-slot array; the private one unpacks that
 * array, links the error binding and requests the first pass. setViewModel and invalidateAll set
 * bits under the lock, and executeBindings pushes the error view model when either bit is present,
 * then executes the error binding on every pass.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import se.ur.android_player.presentation.errorview.ErrorViewModel;
import se.ur.android_player.presentation.explore.browse.SubjectProductListingViewModel;

public class FragmentSubjectProductListingBindingImpl extends FragmentSubjectProductListingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until invalidateAll in the constructor sets it to 2; after that, 1 marks a new
     * view model and 2 marks full invalidation.
     */
    public long mDirtyFlags = -1L;
    /**
     * The included error-view binding, taken from slot 1 of the mapped array.
     */
    public final ErrorViewBinding errorBinding;

    static {
        // error_view fills slot 1 under the root at slot 0, and
        // product_collection_fragment_container is mapped to slot 2.
        sIncludes.setIncludes(0, new String[]{"error_view"}, new int[]{1}, new int[]{R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_collection_fragment_container, 2);
    }

    public FragmentSubjectProductListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSubjectProductListingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
        errorBinding = (ErrorViewBinding) bindings[1];
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        // Clears the tag left on the root, then tags the root with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SubjectProductListingViewModel model = viewModel;
        // Mask 3 covers both bits. For example, invalidateAll leaves the flags at 2, and 2 & 3 is
        // nonzero, so the error view model is pushed again.
        long viewModelFlags = dirtyFlags & 3L;
        // The view model's errorViewModel field is read directly, giving null when no view model
        // is set.
        ErrorViewModel errorViewModel = viewModelFlags != 0L && model != null ? model.errorViewModel : null;
        if (viewModelFlags != 0L) {
            errorBinding.setViewModel(errorViewModel);
        }
        executeBindingsOn(errorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this binding's own flags, outside the lock.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The error binding is invalidated along with this one before the rebind is requested.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed on so that the error view observes under the same lifecycle.
        errorBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(SubjectProductListingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the view model; any other id returns false.
        if (variableId == 3) {
            setViewModel((se.ur.android_player.presentation.explore.browse.SubjectProductListingViewModel) variable);
            return true;
        }
        return false;
    }
}
