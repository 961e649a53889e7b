/*
 * Turns the shared product LiveData into the texts, flags and partial UI states of the
 * availability section. Two chains start from productDetails. One goes through the product's
 * availability status and feeds the info title, the read-more subtitle, the future-start texts and
 * the visibility flags. The other goes through the product's availabilityInfo and feeds the
 * labels, the parsed dates and the availability and expiry triples. Every value is a map and is
 * recomputed when productDetails emits; a null product gives null or hiding values. Initializers
 * and the init block run in declaration order, so the status-based values exist before init
 * assigns the info-based ones.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.AvailabilityState
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder

/**
 * View model for the product Availability Info
 */
class AvailabilityInfoViewModel(
    val resources: Resources,
    productStringBuilder: ProductDetailsStringBuilder,
    val productDetails: MediatorLiveData<Product?>,
    val productDetailsViewModel: ProductDetailsViewModelImpl
) {

    // Availability Text Strings
    val availabilityLabel: LiveData<String?>
    val expiryLabel: LiveData<String?>
    val statusText: LiveData<String?>
    val availableText: LiveData<String?>
    val unavailableText: LiveData<String?>

    // UI Specifics
    val availabilityState: LiveData<Triple<Boolean, String?, Int?>?>
    /**
     * Each triple holds a flag, a text and an optional drawable resource, picked in init from the
     * info's state.
     */
    val expiryState: LiveData<Triple<Boolean, String?, Int?>?>

    /**
     * The product's availability; null while no product is loaded.
     */
    private val availabilityStatus: LiveData<AvailabilityStatus?> = productDetails.map { product ->
        product?.availability?.toAvailabilityStatus()
    }

    // Info text for an ended or access-only product, with its read-more link
    val title: LiveData<String?> = availabilityStatus.map { status -> status?.let(AvailabilityInfoFormatter(this)) }
    val subtitle: LiveData<String?> = availabilityStatus.map { status -> status?.let(ReadMoreFormatter(this)) }
    // The day and date a product starts
    val futureStartPrimaryText: LiveData<String?> =
        availabilityStatus.map { status -> status?.let(FutureStartDayFormatter(productStringBuilder)) }
    val futureStartSecondaryText: LiveData<String?> =
        availabilityStatus.map { status -> status?.let(FutureStartDateFormatter(productStringBuilder)) }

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
    /**
     * Always the exact negation of futureStartData for the same status, including true for a null
     * status in futureStartData and false here.
     */
    val isFutureData: LiveData<Boolean> = availabilityStatus.map { status -> status is AvailabilityStatus.FutureStart }

    init {
        // Shared source for every info-based value below; each map built on it derives separately
        // from the same info object.
        val availabilityInfo = productDetails.map { product -> product?.availabilityInfo }

        // Text Strings
        availabilityLabel = availabilityInfo
            .map { info -> info?.startLabel }
        expiryLabel = availabilityInfo
            .map { info -> info?.endLabel }
        statusText = availabilityInfo
            .map { info -> info?.statusLabel }

        // Uses parseAvailabilityDate's default for its second argument, while unavailableText
        // passes false; both give null when the product has no availabilityInfo.
        availableText = availabilityInfo
            .map { info ->
                info?.let { productStringBuilder.parseAvailabilityDate(it) }
            }

        unavailableText = availabilityInfo
            .map { info ->
                info?.let { productStringBuilder.parseAvailabilityDate(it, false) }
            }

        // Availability and Expiry Partial UI State
        availabilityState = availabilityInfo
            .map { info ->
                when (info?.state) {
                    // Only the today state carries a drawable, the red circle, next to the info's
                    // own status label.
                    AvailabilityState.AVAILABLE_TODAY ->
                        Triple(
                            true,
                            info?.statusLabel,
                            R.drawable.circle_red
                        )
                    // The later state shows a fixed "available from" resource string instead of
                    // the status label.
                    AvailabilityState.AVAILABLE_LATER ->
                        Triple(
                            true,
                            resources.getString(R.string.availability_available_from),
                            null
                        )
                    AvailabilityState.AVAILABLE_SOON ->
                        Triple(
                            true,
                            info?.statusLabel,
                            null
                        )
                    // Unspecified, not available and a missing info all give the same unflagged,
                    // empty triple.
                    AvailabilityState.UNSPECIFIED,
                    AvailabilityState.NOT_AVAILABLE,
                    null -> Triple(false, null, null)
                }
            }

        expiryState = availabilityInfo
            .map { info ->
                when (info?.state) {
                    // Today's expiry shows the end label with the flag false.
                    AvailabilityState.AVAILABLE_TODAY ->
                        Triple(
                            false,
                            info?.endLabel?.takeUnless {
                                info?.state == AvailabilityState.NOT_AVAILABLE
                            },
                            null
                        )
                    AvailabilityState.AVAILABLE_LATER,
                    AvailabilityState.AVAILABLE_SOON ->
                        Triple(
                            true,
                            info?.endLabel?.takeUnless {
                                // The end label is kept only while unavailableText currently holds
                                // a non-empty value; that value is read when this map runs, so a
                                // later change to unavailableText alone does not re-emit here.
                                unavailableText.value.isNullOrEmpty()
                            },
                            null
                        )
                    AvailabilityState.UNSPECIFIED,
                    AvailabilityState.NOT_AVAILABLE,
                    null -> Triple(false, null, null)
                }
            }
    }
}
