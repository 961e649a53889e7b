package se.ur.android_player.domain.model

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import se.ur.android_player.utils.dateformat.UiDateFormatter
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isLaterToday
import se.ur.android_player.utils.extensions.isPast

/**
 * Where a product stands: ended, starting later today, within a week or later; available and
 * unknown products are unspecified.
 */
enum class AvailabilityState { UNSPECIFIED, NOT_AVAILABLE, AVAILABLE_TODAY, AVAILABLE_SOON, AVAILABLE_LATER }

/**
 * A product's availability as the page labels it: the start and end days ("1 maj"), and the start
 * time today ("18:00") or weekday within a week ("fredag") as its status.
 */
data class AvailabilityInfo(
    val state: AvailabilityState,
    val startLabel: String?,
    val endLabel: String?,
    val statusLabel: String?,
) {
    companion object {
        fun from(availability: Availability): AvailabilityInfo {
            val locale = UiDateFormatter().locale
            val start = availability.startDate
            val state = when {
                availability.platform == Platform.NONE -> AvailabilityState.UNSPECIFIED
                availability.endDate.isPast() -> AvailabilityState.NOT_AVAILABLE
                !start.isFuture() -> AvailabilityState.UNSPECIFIED
                start.isLaterToday() -> AvailabilityState.AVAILABLE_TODAY
                start.time - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(7) -> AvailabilityState.AVAILABLE_SOON
                else -> AvailabilityState.AVAILABLE_LATER
            }
            val status = when (state) {
                AvailabilityState.AVAILABLE_TODAY -> SimpleDateFormat("HH:mm", locale).format(start)
                AvailabilityState.AVAILABLE_SOON -> SimpleDateFormat("EEEE", locale).format(start)
                else -> null
            }
            val day = SimpleDateFormat("d MMMM", locale)
            return AvailabilityInfo(state, day.format(start), day.format(availability.endDate), status)
        }
    }
}
