/*
 * Derives the listing header's LiveData from three sources: visibility from the view state's
 * error, a sorting label from the selected sort order, and a result-count label from the search
 * hit count. Both labels go through ProductListingHeaderLabelMapper, which receives this view
 * model.
 */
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
  val resources: Resources,
  searchTrackingManager: SearchTrackingManager,
  searchResults: MutableLiveData<Int>,
  viewStateManager: ViewStateManager,
) {
  /**
   * The header shows while the view state holds no error.
   */
  val sortingLabel: LiveData<Boolean> = viewStateManager.state.map {
    it.error == null
  }.distinctUntilChanged()

  /**
   * Starts at BEST_SEARCH_HIT; each new selection runs the mapper again and emits a new sorting
   * label.
   */
  val sortingSelection: MutableSafeLiveData<Sorting> = MutableSafeLiveData(Sorting.BEST_SEARCH_HIT)

  val sortingLabelLiveData: LiveData<String> = sortingSelection.map(ProductListingHeaderLabelMapper(this, 0))

  /**
   * The hit count as a label. distinctUntilChanged drops repeats of the same text.
   */
  val resultCountLabel: LiveData<String?> = searchResults.map<Int, String?>(ProductListingHeaderLabelMapper(this, 1)).distinctUntilChanged()

  /**
   * Emits only when the error switches between present and absent; for example, a second error
   * right after the first emits nothing.
   */
  val sortingVisible = viewStateManager.state.map {
    it.error == null
  }.distinctUntilChanged()

}
