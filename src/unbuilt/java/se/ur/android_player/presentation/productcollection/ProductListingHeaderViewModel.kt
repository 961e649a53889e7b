package se.ur.android_player.presentation.productcollection

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Sorting
import se.ur.android_player.presentation.viewstate.ViewStateManager
import se.ur.android_player.statistics.managers.SearchTrackingManager
import se.ur.android_player.utils.livedata.MutableSafeLiveData

class ProductListingHeaderViewModel(
  private val resources: Resources,
  searchTrackingManager: SearchTrackingManager,
  searchResults: MutableLiveData<DataState<List<ProductListItem>>>,
  viewStateManager: ViewStateManager,
) {
  /**
   * Shows the filter header with the module title when filters exist. An empty filter list or a
   * null state shows the "none" label.
   */
  val sortingLabel: LiveData<String?> = viewStateManager.state.map {
    if (it?.filters?.isNotEmpty() == true) resources.getString(R.string.product_category_filter_header, it.viewModuleTitle)
    else resources.getString(R.string.product_category_filter_none)
  }.distinctUntilChanged()

  /**
   * Starts at BEST_SEARCH_HIT until the user chooses a sort.
   */
  private val sortingSelection: MutableSafeLiveData<Sorting> = MutableSafeLiveData(Sorting.BEST_SEARCH_HIT)

  private val sortingLabelLiveData: LiveData<String> = sortingSelection.map {
    resources.getString(it.labelResId)
  }

  /**
   * A count is shown only for Success; loading and error give an empty string.
   * distinctUntilChanged drops repeats of the same text.
   */
  val resultCountLabel: LiveData<String?> = searchResults.map {
    if (it is DataState.Success) {
      resources.getString(R.string.product_category_Result_count_label, it.value.size)
    } else ""
  }.distinctUntilChanged()

  /**
   * Hidden only on Error, so sorting stays visible while results load.
   */
  val sortingVisible = searchResults.map {
    it !is DataState.Error
  }.distinctUntilChanged()

}
