/*
 * Turns an AvailabilityStatus into the product page's availability texts. Each formatter reads its
 * string from the resources of a shared AvailabilityInfoViewModel and returns null for any status
 * it doesn't handle, so callers can hide the text.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.AvailabilityStatus

class AvailabilityInfoFormatter(private val model: AvailabilityInfoViewModel) : ((AvailabilityStatus) -> String?) {
    override fun invoke(availabilityStatus: AvailabilityStatus): String? =
        if (availabilityStatus is AvailabilityStatus.Expired) model.resources.getString(R.string.product_details_availability_info_expired)
        else if (availabilityStatus is AvailabilityStatus.AvailableForUrAccess) model.resources.getString(R.string.product_details_availability_info_ur_access)
        else null
}

class ReadMoreFormatter(private val model: AvailabilityInfoViewModel) : ((AvailabilityStatus) -> String?) {
    /**
     * Only a UR access status gets the read-more text. Expired or any other status gives null.
     */
    override fun invoke(availability: AvailabilityStatus): String? =
        if (availability is AvailabilityStatus.AvailableForUrAccess) model.resources.getString(R.string.product_details_read_more_here)
        else null
}
