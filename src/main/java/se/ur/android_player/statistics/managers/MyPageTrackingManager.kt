package se.ur.android_player.statistics.managers

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker
import se.ur.android_player.statistics.models.ScreenView

/**
 * A tracking manager that tracks the users clicks on myPage.
 */

class MyPageTrackingManager(
    viewTitle: String,
    val usageTracker: UsageAnalyticsTracker,
    val  screenViewTracker: ScreenViewAnalyticsTracker
) {

    /**
     * Built once at construction from viewTitle.
     */
    val allProgramsView = ScreenView.AllProgramsView(viewTitle)

}
