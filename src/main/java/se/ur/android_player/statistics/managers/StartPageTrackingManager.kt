/*
 * Passes start-page screen views straight to the screen-view tracker; the class is open so
 * subclasses can filter them.
 */
package se.ur.android_player.statistics.managers

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.models.ScreenView

/**
 * A tracking manager that tracks navigation through the START PAGE.
 */
open class StartPageTrackingManager(
    val  usageTracker: UsageAnalyticsTracker,
    val  screenViewTracker: ScreenViewAnalyticsTracker
) {

    /**
     * Overridable hook; CategoryStartPageTrackingManager overrides it to let only the first call
     * through.
     */
    open fun trackScreenView(screenView: ScreenView) {
        screenViewTracker.trackScreenView(screenView)
    }
}
