/*
 * Declares a single sink that records API error events for analytics.
 */
package se.ur.android_player.statistics.interfaces

import se.ur.android_player.statistics.events.interaction.ApiErrorEvent

interface ErrorAnalyticsTracker {
    fun trackApiError(apiErrorEvent : ApiErrorEvent)
}
