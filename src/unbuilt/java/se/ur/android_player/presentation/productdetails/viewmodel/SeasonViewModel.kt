package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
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

    val isTablet = resources.getBoolean(R.bool.isTablet)
    val gridSpacing = resources.getDimensionPixelSize(R.dimen.product_card_grid_spacing)

    val seasonIdentifier = MutableLiveData<ProductIdentifier>()

    /**
     * Each new identifier cancels the load for the previous one. A failed or non-Season result
     * emits nothing, so observers keep the last season shown.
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

    /**
     * Saved-item emissions with an unchanged list are dropped, so episodes are not rebuilt for
     * nothing.
     */
    private val savedItems =
        userRepository.getSavedItems().distinctUntilChanged()

    val episodes: MediatorLiveData<List<ProductListItem>> = MediatorLiveData()

    val selectedProductId: MutableLiveData<Int> = MutableLiveData()
    val selectableProductListItems: MediatorLiveData<List<SelectableProductListItem>> =
        MediatorLiveData()

    init {
        // Either source rebuilds the whole list, so saved state stays in step with the season's
        // programs.
        episodes.addSource(season) { updateEpisodeList() }
        episodes.addSource(savedItems) { updateEpisodeList() }

        selectableProductListItems.addSource(episodes) {
            updateSelectableProductListItems()
        }
        selectableProductListItems.addSource(selectedProductId) {
            updateSelectableProductListItems()
        }
    }

    private fun updateEpisodeList() {
        // Nothing is built until a season has loaded. Saved items arriving first are picked up on
        // that later call.
        val season = season.value ?: return
        // Saved items not yet loaded count as none, so every episode starts unsaved.
        val savedItems = savedItems.value ?: emptyList()
        viewModelScope.launch {
            episodes.j(season.programs.map { program ->
                val savedItem =
                    savedItems.find { it.id == program.id }
                ProductListItem(program, savedItem)
            })
        }
    }

    private fun updateSelectableProductListItems() {
        // No episodes yet gives an empty selectable list rather than skipping the update.
        val episodes = episodes.value ?: emptyList()
        // -1 when no episode is selected
        val selectedEpisodeId = selectedProductId.value ?: -1
        selectableProductListItems.l(episodes.map {
            SelectableProductListItem(it, it.product.id == selectedEpisodeId)
        })
    }
}
