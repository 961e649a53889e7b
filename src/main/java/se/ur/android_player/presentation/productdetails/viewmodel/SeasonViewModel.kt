/*
 * Loads a season for whatever identifier is set on seasonIdentifier, builds one episode item per
 * program, each paired with an observation from the user repository, and marks which item matches
 * the selected number. Data flows from seasonIdentifier to season, which fetches afresh for each
 * identifier, then to episodes and on to selectableProductListItems, which also recomputes when
 * selectedProductId changes. These LiveData chains only run while something observes the end of
 * the chain.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.presentation.productdetails.SelectableProductListItem
import timber.log.Timber

class SeasonViewModel(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val resources: Resources
) : ViewModel() {

    /**
     * Read once when the view model is created and kept for its whole lifetime.
     */
    val isTablet = resources.getBoolean(R.bool.isTablet)
    val gridSpacing = resources.getDimensionPixelSize(R.dimen.product_card_grid_spacing)

    val seasonIdentifier = MutableLiveData<ProductIdentifier>()

    /**
     * A thrown error or a non-Season result emits nothing, so season keeps its previous value and
     * the lists below it are not rebuilt.
     */
    val season: LiveData<Season?> = seasonIdentifier.switchMap { id ->
        liveData {
            try {
                val result = productRepository.getProduct(id)
                if (result is Season) {
                    emit(result)
                } else {
                    Timber.w("Failed to get season with id = ${id.id}")
                }
            } catch (e: Exception) {
                Timber.d(e, "Failed to retrieve Season for season with ID = ${id.id}")
            }
        }
    }

    val episodes: MediatorLiveData<List<ProductListItem>> = MediatorLiveData()

    val selectedProductId: MutableLiveData<Int> = MutableLiveData()
    val selectableProductListItems: MediatorLiveData<List<SelectableProductListItem>> =
        MediatorLiveData()

    init {
        // Each episode observes its own saved item, so only a new season rebuilds the list.
        episodes.addSource(season) { updateEpisodeList() }

        selectableProductListItems.addSource(episodes) {
            updateSelectableProductListItems()
        }
        selectableProductListItems.addSource(selectedProductId) {
            updateSelectableProductListItems()
        }
    }

    private fun updateEpisodeList() {
        // Nothing is built until a season has loaded.
        val season = season.value ?: return
        // postValue hands the list to the main thread; if two lists are posted before delivery,
        // only the last is kept.
        viewModelScope.launch {
            episodes.postValue(season.programs.map { program ->
                ProductListItem(program, userRepository.observeChildItems(program.programId))
            })
        }
    }

    private fun updateSelectableProductListItems() {
        val episodes = episodes.value ?: emptyList()
        // -1 when no episode is selected
        val selectedEpisodeId = selectedProductId.value ?: -1
        // For example, with programNumbers 1, 2 and 3 and a selection of 3, only the third item is
        // flagged; with no selection, none are.
        selectableProductListItems.setValue(episodes.map {
            SelectableProductListItem(it, it.product.programNumber == selectedEpisodeId)
        })
    }
}
