/*
 * Declares the sink that records one ScreenView per call for analytics.
 */
package se.ur.android_player.statistics.interfaces

import se.ur.android_player.statistics.models.ScreenView

interface ScreenViewAnalyticsTracker {

    fun trackScreenView(screenView: ScreenView)
}
