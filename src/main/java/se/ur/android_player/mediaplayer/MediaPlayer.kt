package se.ur.android_player.mediaplayer

import se.ur.android_player.domain.model.StreamingResolution

/**
 * A player the manager drives, on this device or on a cast receiver. Positions are in
 * milliseconds.
 */
interface MediaPlayer {
    fun start()
    fun pause()
    fun stop()
    fun seekTo(position: Long)
    fun getCurrentPosition(): Long
    fun getStreamingResolution(): StreamingResolution

    /**
     * One set of states for the manager, the service, the activity and the tracker.
     */
    enum class State {
        NOT_SET,
        IDLE,
        PREPARING,
        BUFFERING,
        READY,
        PLAYING,
        PAUSED,
        BUFFER_COMPLETED,
        COMPLETED,
        STOPPED,
        ERROR
    }
}
