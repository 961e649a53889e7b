/*
 * Maps each field of an ApiErrorEvent to a parameter name and logs it as Event.API_LOADING_ERROR
 * through FirebaseLogger.trackEvent. That call adds the time parameters and the profile_selected
 * parameter.
 */
package se.ur.android_player.statistics.firebase

import se.ur.android_player.statistics.events.interaction.ApiErrorEvent
import se.ur.android_player.statistics.interfaces.ErrorAnalyticsTracker

class FirebaseErrorAnalyticsTracker(
    private val firebaseLogger: FirebaseLogger
) : ErrorAnalyticsTracker {
    
    override fun trackApiError(event: ApiErrorEvent) {
        firebaseLogger.trackEvent(Event.API_LOADING_ERROR, mapOf(
            "error_message" to event.errorMessage,
            "http_error_code" to event.errorCode,
            "connection_state" to event.connectionState,
        ))
    }
}
