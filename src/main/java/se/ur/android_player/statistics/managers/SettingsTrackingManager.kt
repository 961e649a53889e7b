/*
 * Holds the usage and screen-view trackers for settings, adding no behavior of its own.
 */
package se.ur.android_player.statistics.managers

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker

class SettingsTrackingManager(
    val  usageTracker: UsageAnalyticsTracker,
    val  screenViewTracker: ScreenViewAnalyticsTracker
)
