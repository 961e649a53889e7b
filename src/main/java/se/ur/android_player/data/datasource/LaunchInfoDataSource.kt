package se.ur.android_player.data.datasource

/**
 * What the members hold, which their names do not say: getLaunchCount() = the version code
 * of the previous launch (-1 before the first), markLaunchHandled() = stores the current version
 * code as that previous launch version, setLaunchCount(type) = stores the launch type
 * (LaunchType.value), isFirstLaunch() = the stored launch type is LaunchType.FIRST. Nothing here
 * counts launches.
 */
interface LaunchInfoDataSource {
    fun getLaunchCount(): Int
    fun isFirstLaunch(): Boolean
    fun markLaunchHandled()
    fun setLaunchCount(count: Int)
}
