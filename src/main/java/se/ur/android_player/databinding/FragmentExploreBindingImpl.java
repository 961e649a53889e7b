/*
 * Binds fragment_explore to an ExploreViewModel. Four observed sources, three LiveData values and
 * one StateFlow, decide whether the search container, clear button, close button and results
 * container are visible. Two click listeners route button taps into onViewClicked. Each source and
 * the model setter set their own bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, re-reads only the sources whose bits (or the model or
 * full-invalidation bits) are set, and applies the matching visibility. The click listeners are
 * attached only on full invalidation, which the constructor triggers.
 */
package se.ur.android_player.databinding;

import air.se.urplay.android_player.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlinx.coroutines.flow.StateFlow;

import se.ur.android_player.domain.model.SearchType;
import se.ur.android_player.generated.callback.OnClickListener;
import se.ur.android_player.presentation.explore.ExploreViewModel;
import se.ur.android_player.statistics.events.interaction.AppActionEvent;
import se.ur.android_player.statistics.managers.SearchTrackingManager;
import se.ur.android_player.utils.bindingadapters.BindingAdaptersKt;

public class FragmentExploreBindingImpl extends FragmentExploreBinding implements OnClickListener.Listener {

  /**
   * Views located by id go to indices 5 to 7 of the mapped array; the layout has no includes, so
   * null is passed for them.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.searchContainer, 5);
    sViewsWithIds.put(R.id.searchView, 6);
    sViewsWithIds.put(R.id.contentContainer, 7);
  }

  /**
   * Bits: 1 clear button, 2 search container, 4 close button, 8 results, 16 view model, 32 full
   * invalidation.
   */
  public long mDirtyFlags = -1L;

  public final OnClickListener clearSearchListener;
  public final OnClickListener closeSearchListener;

  public FragmentExploreBindingImpl(DataBindingComponent component, View view) {
    this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
  }

  private FragmentExploreBindingImpl(DataBindingComponent component, View view, Object[] objects) {
    // searchInput takes the view mapped from the searchView id at index 6, and contentContainer
    // takes the one at 7.
    super(component, view, (FragmentContainerView) objects[4],
        (Button) objects[2], (Button) objects[1],
        (ConstraintLayout) objects[7],
        (FragmentContainerView) objects[3], (EditText) objects[6]);
    searchContainer.setTag(null);
    clearSearchButton.setTag(null);
    closeSearchButton.setTag(null);
    ((LinearLayout) objects[0]).setTag(null);
    resultsContainer.setTag(null);
    setRootTag(view);
    // The source ids select the branch in onViewClicked: 1 for the close button, 2 for the clear
    // button.
    clearSearchListener = new OnClickListener(this, 2);
    closeSearchListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void onViewClicked(int sourceId, View view) {
    switch(sourceId) {
      // Close button: logs a search reset flagged true with the current search type and query,
      // asks the view to clear search with false, and stores QUICK_SEARCH as the saved search
      // type. A null model makes the tap do nothing.
      case 1: {
        ExploreViewModel model = viewModel;

        if (model != null) {
          SearchType t = model.getSearchType();
          String query = model.getSearchQuery();

          SearchTrackingManager trackingManager = model.getSearchTrackingManager();
          AppActionEvent.SearchViewUsageEvent.SearchReset reset =
              new AppActionEvent.SearchViewUsageEvent.SearchReset(true, t, query);
          trackingManager.getUsageAnalytics().trackSearchReset(reset);
          model.sendViewEvent(new ExploreViewModel.ViewEvent.ClearSearch(false));
          model.getSavedStateHandle().set(ExploreViewModel.STATE_KEY_SEARCH_TYPE, SearchType.QUICK_SEARCH);
        }
        return;

      }
      // Clear button: the same tracking but flagged false, a ClearSearch event with true, and the
      // explore mode switched to BROWSE before the search type is reset.
      case 2: {
        ExploreViewModel model = viewModel;

        if (model != null) {
          SearchType t = model.getSearchType();
          String query = model.getSearchQuery();
          SearchTrackingManager trackingManager = model.getSearchTrackingManager();
          AppActionEvent.SearchViewUsageEvent.SearchReset reset =
              new AppActionEvent.SearchViewUsageEvent.SearchReset(false, t, query);
          trackingManager.getUsageAnalytics().trackSearchReset(reset);
          model.sendViewEvent(new ExploreViewModel.ViewEvent.ClearSearch(true));
          model.getExploreMode().setValue(ExploreViewModel.ExploreMode.BROWSE);
          model.getSavedStateHandle().set(ExploreViewModel.STATE_KEY_SEARCH_TYPE, SearchType.QUICK_SEARCH);
        }
        return;

      }
    }
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      // Zeroing under the lock keeps any bit set during the pass for the next rebind.
      flags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ExploreViewModel model = viewModel;
    boolean shouldShowSearchContainer = false;
    boolean shouldShowClearSearchButton = false;
    boolean shouldShowResults = false;
    boolean shouldShowCloseSearch = false;

    // 63 is every bit. Each block below adds 16 and 32 to its own source bit: 49 is 1|16|32 for
    // the clear button, 50 is for the search container, 52 for the close button and 56 for
    // results.
    if ((flags & (long) 63) != 0L) {
      if ((flags & (long) 49) != 0L) {

        MediatorLiveData<Boolean> clearSearchButtonLiveData = null;
        if (model != null) {
          clearSearchButtonLiveData = model.getShowClearSearchButton();
        }

        // Keeps slot 0 pointed at the current model's LiveData, or clears it for a null model; a
        // null model or an unset value then yields false.
        updateLiveDataRegistration(0, clearSearchButtonLiveData);


        Boolean clearSearchButtonVisible = null;
        if (clearSearchButtonLiveData != null) {
          clearSearchButtonVisible = clearSearchButtonLiveData.getValue();
        }

        shouldShowClearSearchButton = ViewDataBinding.safeUnbox(clearSearchButtonVisible);
      }

      if ((flags & (long) 50) != 0L) {
        MediatorLiveData<Boolean> searchContainerLiveData = null;
        if (model != null) {
          searchContainerLiveData = model.getShowSearchContainer();
        }

        updateLiveDataRegistration(1, searchContainerLiveData);


        Boolean searchContainerVisible = null;
        if (searchContainerLiveData != null) {
          searchContainerVisible = searchContainerLiveData.getValue();
        }

        shouldShowSearchContainer = ViewDataBinding.safeUnbox(searchContainerVisible);

      }

      if ((flags & (long) 52) != 0L) {
        StateFlow<Boolean> closeSearchButtonFlow = null;
        if (model != null) {
          closeSearchButtonFlow = model.getShowCloseSearchButton();
        }
        // The StateFlow is observed through the Kotlin helper instead of
        // updateLiveDataRegistration, but its changes still arrive as slot 2 in onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, closeSearchButtonFlow);

        Boolean closeSearchButtonVisible = null;
        if (closeSearchButtonFlow != null) {
          // With a null model this stays null and unboxes to false, which hides the close button.
          closeSearchButtonVisible = closeSearchButtonFlow.getValue();
        }

        shouldShowCloseSearch = ViewDataBinding.safeUnbox(closeSearchButtonVisible);


      }
      if ((flags & (long) 56) != 0L) {
        MediatorLiveData<Boolean> resultsContainerLiveData = null;
        if (model != null) {
          resultsContainerLiveData = model.getShowResults();
        }

        updateLiveDataRegistration(3, resultsContainerLiveData);


        Boolean shouldShowResultsValue = null;
        if (resultsContainerLiveData != null) {
          shouldShowResultsValue = resultsContainerLiveData.getValue();
        }

        shouldShowResults = ViewDataBinding.safeUnbox(shouldShowResultsValue);
      }
    }

    if ((flags & (long) 50) != 0L) {
      BindingAdaptersKt.setVisible(searchContainer, shouldShowSearchContainer);
    }

    // With 32 alone, listeners are set only on full invalidation, not on a model change; they read
    // whatever viewModel holds at the time of the tap.
    if ((flags & (long) 32) != 0L) {
      clearSearchButton.setOnClickListener(clearSearchListener);
      closeSearchButton.setOnClickListener(closeSearchListener);
    }

    if ((flags & (long) 49) != 0L) {
      BindingAdaptersKt.setVisible(clearSearchButton, shouldShowClearSearchButton);
    }

    if ((flags & (long) 52) != 0L) {
      BindingAdaptersKt.setVisible(closeSearchButton, shouldShowCloseSearch);
    }

    if ((flags & (long) 56) != 0L) {
      BindingAdaptersKt.setVisible(resultsContainer, shouldShowResults);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no includes here, so only this binding's own bits count.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 32 marks full invalidation; the model bit 16 is not needed because every mask in
      // executeBindings includes 32.
      mDirtyFlags = 32L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
    // Slots follow the registrations: 0 clear button, 1 search container, 2 close button flow, 3
    // results; each handler sets its bit only for field id 0.
    switch (localFieldId) {
      case 0:
        return onChangeClearSearchButtonLiveData((LiveData<Boolean>) object, variableId);
      case 1:
        return onChangeSearchLiveData((LiveData<Boolean>) object, variableId);
      case 2:
        return onChangeCloseSearchButtonFlow((StateFlow<Boolean>) object, variableId);
      case 3:
        return onChangeResultsContainerLiveData((LiveData<Boolean>) object, variableId);
      default:
        return false;
    }
  }

  private boolean onChangeClearSearchButtonLiveData(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSearchLiveData(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCloseSearchButtonFlow(StateFlow<Boolean> flow, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }

    return false;
  }

  private boolean onChangeResultsContainerLiveData(LiveData<Boolean> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8;
      }
      return true;
    }

    return false;
  }

  @Override
  public void setViewModel(ExploreViewModel viewModel) {
    // Written before bit 16 is set, so the rebind reads this model; notifyPropertyChanged(3) uses
    // the model's binding id, the same one setVariable checks.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 16;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 3) {
      setViewModel((ExploreViewModel) variable);
      return true;
    }
    return false;
  }
}
