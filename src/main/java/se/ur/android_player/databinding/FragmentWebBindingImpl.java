/*
 * Connects the web fragment layout to a WebViewViewModel. One LiveData<Boolean>, viewState, drives
 * the visibility of both the content view and the progress bar, and the view model's
 * errorViewModel goes to the included error-view binding. Changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, touches only the views whose inputs
 * changed, then runs the error binding's own pending work.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that includes error_view; its binding is stored in slot 3 of the
        // five-entry array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"error_view"},
            new int[] {3},
            new int[] {R.layout.error_view});
        // The web view container is found by id and lands in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewContainer, 4);
    }

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, ErrorViewBinding errorView,
            View contentView, ProgressBar progressBar, FrameLayout webViewContainer) {
        super(bindingComponent, root, errorView, contentView, progressBar, webViewContainer);
    }

    public FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Unpacks the array: slot 3 is the error binding, 1 the content view, 2 the progress bar, 4
     * the container, and 0 the root RelativeLayout.
     */
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ErrorViewBinding) bindings[3], (View) bindings[1],
                (ProgressBar) bindings[2], (FrameLayout) bindings[4]);
        // Starts fully dirty, then invalidateAll below narrows the flags to 0x8.
        mDirtyFlags = -1L;
        // Registers the error binding as contained so it follows this binding's lifecycle and
        // rebind passes.
        setContainedBinding(errorView);
        contentView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing the flags with 0x8 is enough, because 0x8 falls inside 0xf, 0xc and 0xe and so
     * every view is rewritten. The error binding is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the error binding has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Raises 0x4 and asks for a rebind. The viewState observer moves to the new model in
     * executeBindings, not here.
     */
    @Override
    public final void setViewModel(se.ur.android_player.widget.webview.WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 1 is the viewState registration made in executeBindings; slot 0 is matched to the error
     * binding.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((se.ur.android_player.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(se.ur.android_player.databinding.ErrorViewBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 is a value change and sets 0x2; only the content view and the progress bar depend
     * on it.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are swapped out under the lock, so changes made during the pass queue another rebind.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ur.android_player.presentation.errorview.ErrorViewModel viewModelErrorViewModel = null;
        se.ur.android_player.widget.webview.WebViewViewModel viewModel = mViewModel;
        boolean viewModelViewStateGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE = false;
        java.lang.Boolean viewModelViewStateGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelViewState = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xc means only a new view model (0x4) or a full invalidate (0x8) can change
                // errorViewModel.
                if ((dirtyFlags & 0xcL) != 0) {

                        // read viewModel.errorViewModel
                        viewModelErrorViewModel = (viewModel != null) ? viewModel.errorViewModel : null;
                }
                // Worked case: viewState emits and sets 0x2. Since 0x2 & 0xe = 0x2, the value is
                // re-read, with null unboxing to false. Since 0x2 & 0xc = 0, the error binding is
                // left alone.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.viewState
                        viewModelViewState = (viewModel != null) ? viewModel.viewState : null;
                        // Moves slot 1 onto the current viewState; with no view model it registers
                        // null.
                        updateLiveDataRegistration(1, viewModelViewState);


                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = (viewModelViewState != null) ? viewModelViewState.getValue() : null;


                        // unbox, null counts as false
                        viewModelViewStateGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelViewStateGetValue);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorView.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same boolean goes to both views, so the content view and the progress bar
            // receive identical visibility input.
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.contentView, viewModelViewStateGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE);
            se.ur.android_player.utils.bindingadapters.BindingAdaptersKt.setVisible(this.progressBar, viewModelViewStateGetValueJavaLangObjectNullSafeViewBooleanViewVISIBLEViewGONE);
        }
        // Lets the error binding apply its own bindings inside this pass.
        executeBindingsOn(errorView);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is applied; any other id returns false.
        if (variableId == 3) {
            setViewModel((se.ur.android_player.widget.webview.WebViewViewModel) variable);
            return true;
        }
        return false;
    }
}
