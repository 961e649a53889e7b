package se.ur.android_player.statistics.firebase

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.models.ScreenView

internal class FirebaseScreenViewAnalyticsTracker(private val logger: FirebaseLogger) :
    ScreenViewAnalyticsTracker {

    /**
     * Uses logEvent with withAddedParameters = true, not trackEvent. screen_view and screen_name
     * match Firebase Analytics' standard names.
     */
    override fun trackScreenView(screenView: ScreenView) {
        logger.logEvent(
            "screen_view",
            mutableMapOf(
                "screen_name" to screenView.title,
                "screen_type" to screenView.type.value,
            ),
            withAddedParameters = true,
        )
    }
}
