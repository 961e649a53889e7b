package se.ur.android_player.mediaplayer

/**
 * Adds reconnect() to MediaPlayer. It defines no listener callbacks of its own.
 */
interface RemoteMediaPlayer : MediaPlayer {
    fun reconnect()

    interface Listener {}
}
