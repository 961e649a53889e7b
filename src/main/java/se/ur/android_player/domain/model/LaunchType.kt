package se.ur.android_player.domain.model

/**
 * How this start of the app relates to the previous one. The value is what LaunchInfoDataSource
 * stores; -1 is what isFirstLaunch looks for.
 */
enum class LaunchType(val value: Int) {
    FIRST(-1),
    NORMAL(0),
    UPDATED(1)
}
