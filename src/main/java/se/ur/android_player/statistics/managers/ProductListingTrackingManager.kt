package se.ur.android_player.statistics.managers

import se.ur.android_player.statistics.interfaces.ScreenViewAnalyticsTracker
import se.ur.android_player.statistics.interfaces.UsageAnalyticsTracker

/**
 * A tracking manager that tracks navigation through ProductListing related activities.
 */
class ProductListingTrackingManager(
    val  usageTracker: UsageAnalyticsTracker,
    val  screenViewTracker: ScreenViewAnalyticsTracker
) : SortTrackingManager
