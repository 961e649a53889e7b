package se.ur.android_player.statistics.interfaces

/**
 * Allows to track ScreenViews.
 */
interface ScreenViewTracker {

    /**
     * Takes no argument, so the implementer supplies which screen was viewed.
     */
    fun onScreenView()
}
