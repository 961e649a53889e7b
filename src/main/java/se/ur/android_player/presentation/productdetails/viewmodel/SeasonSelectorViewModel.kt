package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager

class SeasonSelectorViewModel(
    private val resources: Resources,
    val trackingManager: ProductDetailsTrackingManager,
    val productDetails: MediatorLiveData<ProductDetails?>,
) {

    /**
     * True when the page is a series, whose seasons and episodes the selector shows.
     */
    val showSeasonSelector = productDetails.map { productItemDetails -> productItemDetails?.parentProduct is Series }

    /**
     * Null when details are missing or the parent is not a Series. Equal name lists are not
     * emitted again.
     */
    val seasonNames = productDetails.map { productItemDetails ->
        (productItemDetails?.parentProduct as? Series)?.seasons?.map {
            it.label ?: it.title.orEmpty()
        }
    }.distinctUntilChanged()

    /**
     * The season of the focused product, null outside a season.
     */
    val selectedSeason = productDetails.map { productItemDetails -> productItemDetails?.focusedSeason }

    val buttonText = selectedSeason.map { season -> season?.let { it.label ?: it.title.orEmpty() } }

    /**
     * A choice exists only with more than one season.
     */
    val canSelect = seasonNames.map { names -> (names?.size ?: 0) > 1 }

    /**
     * The selector starts closed.
     */
    val isSelectorOpen = MutableLiveData(false)

    fun toggle() {
        isSelectorOpen.value = isSelectorOpen.value != true
    }
}
