/*
 * Availability outcomes; the two objects are singletons, but each Expired is a new instance, so
 * test it with is, not ==.
 */
package se.ur.android_player.domain.model

import java.util.Date

sealed class AvailabilityStatus {
    object Available : AvailabilityStatus()
    object AvailableForUrAccess : AvailabilityStatus()
    class Expired : AvailabilityStatus()
    class FutureStart(val startDate: Date) : AvailabilityStatus()
}
