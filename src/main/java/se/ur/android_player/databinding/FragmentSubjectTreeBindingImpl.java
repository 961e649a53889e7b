/*
 * Binds the subject-tree fragment layout to a SubjectListViewModel. It finds the layout's views
 * and one included error-view binding, observes two Boolean LiveData fields of the view model, and
 * uses their values to set the visibility of two text views and a progress bar. Setters and
 * LiveData callbacks only raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views those bits cover. The
 * nested error binding gets the forwarded invalidation, lifecycle owner, view model and
 * pending-work checks, which keeps it in step.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSubjectTreeBindingImpl extends FragmentSubjectTreeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Describes the one included layout: slot 0 is the root that holds it, and the error_view
        // binding goes into slot 4 of the six-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"error_view"},
            new int[] {4},
            new int[] {R.layout.error_view});
        // Holds views found by id rather than by binding tag; the RecyclerView lands in slot 5,
        // which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @Nullable
    public final ErrorViewBinding mboundView4;

    /**
     * Public entry point: mapBindings walks the view tree from root and returns six entries,
     * indexed as the static tables describe, and the private constructor unpacks them.
     */
    public FragmentSubjectTreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubjectTreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Tags that mapBindings used to find these views are cleared once the views are captured.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (se.ur.android_player.databinding.ErrorViewBinding) bindings[4];
        // The include may be absent from the inflated tree, so a binding is registered as
        // contained only if one was found.
        if (this.mboundView4 != null) {
            this.setContainedBinding(mboundView4);
        }
        this.progressBar.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then marks everything dirty so
        // the first rebind fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it, which drops any pending bits. That is enough because 0x8
     * falls inside every mask executeBindings tests (0xd, 0xc, 0xe), so every view is rewritten.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit or the error-view binding still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and raises bit 0x4. The LiveData observers move to the new model
     * later, in executeBindings. notifyPropertyChanged uses 3, the same id setVariable accepts.
     */
    @Override
    public final void setViewModel(se.ur.android_player.presentation.explore.browse.SubjectListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 for the items mediator, 1 for state. Returning true tells the
     * base class to rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectListItemsMediator((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStateLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed; this sets bit 0x1, so only the two text
     * views are refreshed.
     */
    private boolean onChangeSubjectListItemsMediator(androidx.lifecycle.LiveData<java.lang.Boolean> SubjectListItemsMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for the state LiveData, but it sets bit 0x2, which only the progress bar
     * depends on.
     */
    private boolean onChangeStateLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. A change that arrives during the update sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean subjectListItemsMediatorGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> subjectListItemsMediator = null;
        java.lang.Boolean subjectListItemsMediatorGetValue = null;
        se.ur.android_player.presentation.errorview.ErrorViewModel viewModelErrorViewModel = null;
        se.ur.android_player.presentation.explore.browse.SubjectListViewModel viewModel = this.viewModel;
        boolean stateLiveDataGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> stateLiveData = null;
        java.lang.Boolean stateLiveDataGetValue = null;

        // 0xf covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



                // Worked case: a new mediator value sets 0x1, and 0x1 & 0xd is non-zero, so the
                // mediator is re-read. A state-only change (0x2) gives 0x2 & 0xd = 0 and skips
                // this.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.subjectListItemsMediator
                        subjectListItemsMediator = (viewModel != null) ? viewModel.subjectListItemsMediator : null;
                        // Re-registers slot 0 against the current mediator, or null when no view
                        // model is set, so observation follows a replaced view model.
                        updateLiveDataRegistration(0, subjectListItemsMediator);


                        // read viewModel.subjectListItemsMediator.getValue()
                        subjectListItemsMediatorGetValue = (subjectListItemsMediator != null) ? subjectListItemsMediator.getValue() : null;


                        // unbox, null counts as false
                        subjectListItemsMediatorGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(subjectListItemsMediatorGetValue);
                }
                // The error view model depends only on which view model is set, so this mask
                // leaves out the LiveData bits 0x1 and 0x2.
                if ((dirtyFlags & 0xcL) != 0) {

                        // read viewModel.errorViewModel
                        viewModelErrorViewModel = (viewModel != null) ? viewModel.errorViewModel : null;
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.stateLiveData
                        stateLiveData = (viewModel != null) ? viewModel.stateLiveData : null;
                        // Registers slot 1. Once stateLiveData emits, onChangeStateLiveData sets
                        // 0x2 and the cycle repeats; a null value unboxes to false.
                        updateLiveDataRegistration(1, stateLiveData);


                        // read viewModel.stateLiveData.getValue()
                        stateLiveDataGetValue = (stateLiveData != null) ? stateLiveData.getValue() : null;


                        // unbox, null counts as false
                        stateLiveDataGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(stateLiveDataGetValue);
                }
        }
        // The same masks are tested again so each view is written only when its input was
        // recomputed above.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView4.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both text views get the same boolean, so they are always shown or hidden together.
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.mboundView1, subjectListItemsMediatorGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE);
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.mboundView2, subjectListItemsMediatorGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.progressBar, stateLiveDataGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE);
        }
        // Runs the error view's own pending bindings within this pass, after its view model was
        // set above.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subjectListItemsMediator
        flag 1 (0x2L): viewModel.stateLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is applied; any other id returns false so the caller knows nothing
        // was set.
        if (variableId == 3) {
            setViewModel((se.ur.android_player.presentation.explore.browse.SubjectListViewModel) variable);
            return true;
        }
        return false;
    }
}
