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
    private val trackingManager: ProductDetailsTrackingManager,
    private val productDetails: MediatorLiveData<ProductDetails?>,
) {

    init {
        // The mapped result is not stored.
        productDetails.map { productItemDetails -> productItemDetails?.parentProduct is Series }
    }

    /**
     * Null when details are missing or the parent is not a Series. Equal name lists are not
     * emitted again.
     */
    val seasonNames = productDetails.map { productItemDetails ->
        (productItemDetails?.parentProduct as? Series)?.seasons?.map {
            it.getSeasonNameOrDefault(resources, seasonNames = false)
        }
    }.distinctUntilChanged()
    /**
     * The selector starts closed.
     */
    val isSelectorOpen = MutableLiveData(false)
}
