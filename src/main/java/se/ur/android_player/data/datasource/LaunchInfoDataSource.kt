package se.ur.android_player.data.datasource

/**
 * getPreviousLaunchVersion() = the version code of the previous launch (-1 before the first),
 * markLaunchHandled() = stores the current version code as that previous launch version,
 * setLaunchType(type) = stores the launch type (LaunchType.value), isFirstLaunch() = the stored
 * launch type is LaunchType.FIRST.
 */
interface LaunchInfoDataSource {
    fun getPreviousLaunchVersion(): Int
    fun isFirstLaunch(): Boolean
    fun markLaunchHandled()
    fun setLaunchType(type: Int)
}
