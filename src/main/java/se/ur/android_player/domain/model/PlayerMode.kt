package se.ur.android_player.domain.model

/**
 * Where a stream is played: in the app or on a cast device. value is the name sent to analytics.
 */
enum class PlayerMode(val value: String) {
    APP("app"),
    CHROME_CAST("chromecast")
}
