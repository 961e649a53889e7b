/*
 * Keeps the full-search screen's views in step with a FullSearchViewModel and a
 * ProductListingHeaderViewModel. Setters and LiveData callbacks set bits in mDirtyFlags under the
 * object lock and then call requestRebind. executeBindings takes and clears those bits, and
 * redraws only the views whose bit masks they match. The content-state LiveData drives the results
 * container's visibility, and the loading-state LiveData drives the progress bar and the divider.
 * The view model's error view model and the header view model are passed to the included error and
 * header bindings, which are then executed. The lifecycle owner and invalidation are passed on to
 * both included bindings.
 */
package se.ur.android_player.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import se.ur.android_player.domain.model.Error;
import se.ur.android_player.presentation.viewstate.LoadState;

import se.ur.android_player.presentation.errorview.ErrorViewModel;
import se.ur.android_player.presentation.explore.search.FullSearchViewModel;
import se.ur.android_player.presentation.productcollection.ProductListingHeaderViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentFullSearchBindingImpl extends FragmentFullSearchBinding {
    /**
     * Slots 4 and 5 of the six-slot binding array hold the product_listing_header and error_view
     * layouts, which are included under the root at slot 0; the static block below registers them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Pending-change bits, read and written only under the object lock: 1 is the content LiveData,
     * 2 the header binding, 4 the loading LiveData, 8 the error binding, 0x10 the header view
     * model, 0x20 the view model and 0x40 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"product_listing_header", "error_view"}, new int[]{4, 5},
                new int[]{air.se.urplay.android_player.R.layout.product_listing_header,
                        air.se.urplay.android_player.R.layout.error_view});
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are updating sets fresh bits and triggers another pass, instead of being wiped out
        // by this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductListingHeaderViewModel headerViewModel = mHeaderViewModel;
        FullSearchViewModel viewModel = mViewModel;
        boolean isContent = false;
        ErrorViewModel errorViewModel;
        int resultsVisibility;
        // Every later mask (0x61, 0x64, 0x60) is a subset of 0x65, so the defaults in the else
        // branch are kept only when no later block runs. For example, a content LiveData change
        // sets bit 1: 0x61 matches, so the results container is updated, while 0x64 does not, so
        // the progress bar is left alone.
        if ((0x65L & dirtyFlags) != 0L) {
            // Stays null when the view model is null or when neither the view model bit nor the
            // invalidation bit is set.
            errorViewModel = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getErrorViewModel() : null;
            long loadingFlags = dirtyFlags & 0x61L;
            if (loadingFlags != 0L) {
                LiveData<Error> isLoadingContentData;
                if (viewModel != null) {
                    isLoadingContentData = viewModel.getContentViewState();
                } else {
                    isLoadingContentData = null;
                }
                // Observes this LiveData in slot 0, so its changes come back through onFieldChange
                // as bit 1; the registration is renewed each time this block runs.
                updateLiveDataRegistration(0, isLoadingContentData);
                // The results show while the state holds no error; a null view model reads as false.
                boolean isLoadingContent = isLoadingContentData != null && isLoadingContentData.getValue() == null;
                if (loadingFlags != 0L) {
                    dirtyFlags |= isLoadingContent ? 256L : 128L;
                }
                if (!isLoadingContent) {
                    // INVISIBLE rather than GONE keeps the container's layout space while it is
                    // hidden.
                    resultsVisibility = View.INVISIBLE;
                } else {
                    resultsVisibility = View.VISIBLE;
                }
            } else {
                resultsVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<LoadState> isContentData;
                if (viewModel != null) {
                    isContentData = viewModel.getLoadingViewState();
                } else {
                    isContentData = null;
                }
                // Slot 2 reports back through onFieldChange as bit 4, which is the bit that mask
                // 0x64 reacts to.
                updateLiveDataRegistration(2, isContentData);
                // The progress bar and divider show while a search loads.
                LoadState loadState = isContentData != null ? isContentData.getValue() : null;
                isContent = loadState == LoadState.Loading.INSTANCE || loadState == LoadState.PreLoading.INSTANCE;
            }
        } else {
            resultsVisibility = View.VISIBLE;
            errorViewModel = null;
        }
        if ((0x64L & dirtyFlags) != 0L) {
            // The same loading flag is passed to the visibility adapter for both views, so they
            // always appear and disappear together.
            BindingAdaptersKt.setVisible(progressBar, isContent);
            BindingAdaptersKt.setVisible(divider, isContent);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            resultsContainer.setVisibility(resultsVisibility);
        }
        // 0x50 is the header view model bit plus full invalidation; setting the search view model
        // (0x20) does not push the header again.
        if ((0x50L & dirtyFlags) != 0L) {
            headerBinding.setViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            errorViewBinding.setViewModel(errorViewModel);
        }
        // Both included bindings are executed on every pass, so changes pending inside them are
        // applied even when no bit here touched them.
        executeBindingsOn(headerBinding);
        executeBindingsOn(errorViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        headerBinding.invalidateAll();
        errorViewBinding.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the observable at localFieldId when its whole value changed (fieldId 0)
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot map: 0 is the content LiveData (bit 1), 1 the header binding (bit 2), 2 the loading
        // LiveData (bit 4) and 3 the error binding (bit 8); any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ErrorViewBinding binding = (ErrorViewBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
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
            ProductListingHeaderBinding binding = (ProductListingHeaderBinding) object;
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
        headerBinding.setLifecycleOwner(owner);
        errorViewBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setHeaderViewModel(ProductListingHeaderViewModel headerViewModel) {
        mHeaderViewModel = headerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setViewModel(FullSearchViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public FragmentFullSearchBindingImpl(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
            View divider, FragmentContainerView resultsContainer, ProductListingHeaderBinding headerBinding,
            ConstraintLayout rootLayout, ErrorViewBinding errorViewBinding) {
        super(bindingComponent, root, progressBar, divider, resultsContainer, headerBinding, rootLayout,
                errorViewBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            setHeaderViewModel((ProductListingHeaderViewModel) variable);
            return true;
        }
        if (variableId == 3) {
            setViewModel((FullSearchViewModel) variable);
            return true;
        }
        return false;
    }
}
