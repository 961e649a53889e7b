/*
 * Start-page tracking that reports at most one screen view per instance.
 */
package se.ur.android_player.statistics.managers

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.models.ScreenView

class CategoryStartPageTrackingManager(
    usageTracker: UsageAnalyticsTracker,
    screenViewTracker: ScreenViewAnalyticsTracker
) : StartPageTrackingManager(usageTracker, screenViewTracker) {

    /**
     * Set true on the first call and never reset here, so a new instance is needed to track again.
     */
    var pageTracked = false

    final override fun trackScreenView(screenView: ScreenView) {
        if (!pageTracked) {
            pageTracked = true
            super.trackScreenView(screenView)
        }
    }
}
