/*
 * Formats a FutureStart availability's start date for the product page and returns null for any
 * other status. One formatter gives a short day label, and the other gives the full date through
 * the shared ProductDetailsStringBuilder.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import java.text.SimpleDateFormat
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.presentation.productdetails.ProductDetailsStringBuilder
import se.ur.android_player.utils.extensions.isLaterToday

class FutureStartDayFormatter(private val builder: ProductDetailsStringBuilder) : ((AvailabilityStatus) -> String?) {
    override fun invoke(availability: AvailabilityStatus): String? {
        return if (availability is AvailabilityStatus.FutureStart) {
            val startDate = availability.startDate
            // A start later today shows the today string instead of a day number.
            if (startDate.isLaterToday()) builder.resources.getString(R.string.product_details_availability_today)
            else {
                // Pattern "d" is the day of the month without padding, so a start on the 5th
                // prints "5", using the builder's date locale.
                val format = SimpleDateFormat("d", builder.dateFormatter.locale)
                format.format(startDate)
            }
        } else null
    }
}

class FutureStartDateFormatter(private val builder: ProductDetailsStringBuilder) : ((AvailabilityStatus) -> String?) {
    override fun invoke(availability: AvailabilityStatus): String? {
        return if (availability is AvailabilityStatus.FutureStart) {
            builder.formatStartDate(availability.startDate)
        } else null
    }
}
