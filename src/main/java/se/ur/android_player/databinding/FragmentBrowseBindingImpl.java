/*
 * Binds fragment_browse to a BrowseViewModel. Two observed LiveData values, contentVisible in slot
 * 1 and loading in slot 2, drive the visibility of the scroll view and the progress bar. The
 * model's errorViewModel and showSearchHistoryPlaceholder fields are read only when the model is
 * set or everything is invalidated. Bits in mDirtyFlags record what changed. executeBindings takes
 * and clears them under the lock, recomputes only the affected values and applies them, then runs
 * the included error view and search history placeholder bindings.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import se.ur.android_player.presentation.errorview.ErrorViewModel;
import se.ur.android_player.presentation.explore.browse.BrowseViewModel;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentBrowseBindingImpl extends FragmentBrowseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views 0 to 2 are the root, scroll view and progress bar; 3 and 4 are the error view and
    // placeholder includes on the root; 5 and 6 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"error_view", "search_history_content_placeholder"}, new int[]{3, 4},
        new int[]{R.layout.error_view, R.layout.search_history_content_placeholder});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categoriesComposeView, 5);
    sViewsWithIds.put(R.id.subjectListFragment, 6);
  }

  /**
   * Bits: 1 placeholder include, 2 contentVisible, 4 loading, 8 view model, 16 full invalidation;
   * the value is -1 until invalidateAll in the constructor sets 16.
   */
  public long mDirtyFlags = -1L;
  public final ErrorViewBinding errorViewBinding;

  public FragmentBrowseBindingImpl(DataBindingComponent component, View view) {
    this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBrowseBindingImpl(
      DataBindingComponent component, View view, Object[] objects) {

    super(component, view, (ProgressBar) objects[2],
        (ComposeView) objects[5], (SearchHistoryContentPlaceholderBinding) objects[4],
        (NestedScrollView) objects[1]);
    // The subject list view is not bound, only its type is checked.
    FragmentContainerView subjectListFragment = (FragmentContainerView) objects[6];
    progressBar.setTag(null);
    ViewDataBinding viewDataBinding = searchHistoryPlaceholder;
    if (viewDataBinding != null) {
      setContainedBinding(viewDataBinding);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    errorViewBinding = (ErrorViewBinding) objects[3];
    viewDataBinding = errorViewBinding;
    if (viewDataBinding != null) {
      setContainedBinding(viewDataBinding);
    }
    scrollView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    BrowseViewModel viewModel = this.viewModel;

    boolean shouldShowSearchHistoryPlaceHolder = false;
    ErrorViewModel errorViewModel = null;
    int scrollViewVisibility = 0;
    boolean shouldShowProgressBar = false;

    // 30 is 2|4|8|16. Bit 1 is in no mask here, so a placeholder change alone only leads to the
    // include rebinds at the end.
    if ((flags & (long) 30) != 0L) {

      // These are plain fields, read only on a model change or full invalidation (24 is 8|16);
      // with no model the error include gets null and the placeholder is hidden.
      if ((flags & (long) 24) == 0L || viewModel == null) {
        shouldShowSearchHistoryPlaceHolder = false;
      } else {
        errorViewModel = viewModel.errorViewModel;
        shouldShowSearchHistoryPlaceHolder = viewModel.showSearchHistoryPlaceholder;
      }


      // 26 is 2|8|16: contentVisible is re-read when it changes, when the model changes or on full
      // invalidation.
      long shouldShowErrorViewFlag = flags & (long) 26;

      if (shouldShowErrorViewFlag != 0L) {
        MediatorLiveData<Boolean> errorLiveData = null;
        if (viewModel != null) {
          errorLiveData = viewModel.contentVisible;
        }

        // Re-points slot 1 at the current model's contentVisible, so later changes set bit 2
        // through onChangeErrorLiveData.
        updateLiveDataRegistration(1, errorLiveData);

        Boolean errorVisible = null;
        if (errorLiveData != null) {
          errorVisible = errorLiveData.getValue();
        }

        boolean shouldShowErrorView = ViewDataBinding.safeUnbox(errorVisible);

        if (shouldShowErrorViewFlag != 0L) {
          if (shouldShowErrorView) {
            flags |= 64;
          } else {
            flags |= 32;
          }
        }

        if (!shouldShowErrorView) {
          // 4 is View.INVISIBLE and 0 is View.VISIBLE: when contentVisible is false or unset, the
          // scroll view is hidden but keeps its layout space.
          scrollViewVisibility = 4;
        } else {
          scrollViewVisibility = 0;
        }
      }

      // 28 is 4|8|16 and works the same way for loading in slot 2; a null model or unset value
      // hides the progress bar.
      if ((flags & (long) 28) != 0L) {
        MediatorLiveData<Boolean> progressBarLiveData = null;
        if (viewModel != null) {
          progressBarLiveData = viewModel.loading;
        }


        updateLiveDataRegistration(2, progressBarLiveData);


        Boolean progressBarVisible = null;
        if (progressBarLiveData != null) {
          progressBarVisible = progressBarLiveData.getValue();
        }

        shouldShowProgressBar = ViewDataBinding.safeUnbox(progressBarVisible);

      }
    }

    if ((flags & (long) 28) != 0L) {
      BindingAdaptersKt.setVisible(progressBar, shouldShowProgressBar);
    }

    if ((flags & (long) 24) != 0L) {

      BindingAdaptersKt.setVisible(searchHistoryPlaceholder.getRoot(), shouldShowSearchHistoryPlaceHolder);
      // The error include receives its own model here, and its views update when executeBindingsOn
      // runs below.
      errorViewBinding.setViewModel(errorViewModel);
    }

    if ((flags & (long) 26) != 0L) {
      scrollView.setVisibility(scrollViewVisibility);
    }

    executeBindingsOn(errorViewBinding);
    executeBindingsOn(searchHistoryPlaceholder);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (errorViewBinding.hasPendingBindings()) {
      return true;
    }
    if (searchHistoryPlaceholder.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 16L;
    }
    errorViewBinding.invalidateAll();
    searchHistoryPlaceholder.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    // Slots: 0 placeholder include, 1 contentVisible, 2 loading; each handler sets its bit only
    // for field id 0.
    switch (localFieldId) {
      case 0:
        return onChangeSearchHistoryPlaceholder((SearchHistoryContentPlaceholderBinding) object, variableId);
      case 1:
        return onChangeErrorLiveData((LiveData<Boolean>) object, variableId);
      case 2:
        return onChangeProgressBarLiveData((LiveData<Boolean>) object, variableId);
      default:
        return false;
    }
  }

  private boolean onChangeSearchHistoryPlaceholder(SearchHistoryContentPlaceholderBinding errorView, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }

    return false;
  }

  private boolean onChangeErrorLiveData(LiveData<Boolean> errorLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProgressBarLiveData(LiveData<Boolean> errorLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }

    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorViewBinding.setLifecycleOwner(lifecycleOwner);
    searchHistoryPlaceholder.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(BrowseViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setViewModel((se.ur.android_player.presentation.explore.browse.BrowseViewModel) variable);
            return true;
        }
        return false;
    }
}
