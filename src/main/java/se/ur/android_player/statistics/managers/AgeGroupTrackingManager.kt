/*
 * Holds a usage tracker and a screen-view tracker as public properties, with no behavior of its
 * own.
 */
package se.ur.android_player.statistics.managers

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker

class AgeGroupTrackingManager(
    val usageTracker: UsageAnalyticsTracker,
    val  screenViewTracker: ScreenViewAnalyticsTracker
)
