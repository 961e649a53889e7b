package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder

/**
 * View model for the product Availability Info
 */
class AvailabilityInfoViewModel(
    val resources: Resources,
    productStringBuilder: ProductDetailsStringBuilder,
    val productDetails: LiveData<ProductDetails?>,
    val productDetailsViewModel: ProductDetailsViewModel
) {

    /**
     * The focused product's availability; null while no product is loaded.
     */
    private val availabilityStatus: LiveData<AvailabilityStatus?> = productDetails.map { details ->
        details?.viewFocusedProduct?.availability?.toAvailabilityStatus()
    }

    // Availability Text Strings
    val title: LiveData<String?> = availabilityStatus.map { status -> status?.let(AvailabilityInfoFormatter(this)) }
    val subtitle: LiveData<String?> = availabilityStatus.map { status -> status?.let(ReadMoreFormatter(this)) }
    val futureStartPrimaryText: LiveData<String?> =
        availabilityStatus.map { status -> status?.let(FutureStartDayFormatter(productStringBuilder)) }
    val futureStartSecondaryText: LiveData<String?> =
        availabilityStatus.map { status -> status?.let(FutureStartDateFormatter(productStringBuilder)) }

    // UI Specifics
    /**
     * True hides the whole availability block: nothing is loaded, or the product is available.
     */
    val availabilityData: LiveData<Boolean> = availabilityStatus.map { status ->
        status == null || status == AvailabilityStatus.Available
    }

    /**
     * The info text shows for every status but a future start, which has its own block.
     */
    val futureStartData: LiveData<Boolean> = availabilityStatus.map { status -> status !is AvailabilityStatus.FutureStart }
    val isFutureData: LiveData<Boolean> = availabilityStatus.map { status -> status is AvailabilityStatus.FutureStart }
}
