package se.ur.android_player.data.datasource

/**
 * The launch count is only set through setLaunchCount, and nothing here increments it.
 */
interface LaunchInfoDataSource {
    fun getLaunchCount(): Int
    fun isFirstLaunch(): Boolean
    fun markLaunchHandled()
    fun setLaunchCount(count: Int)
}
