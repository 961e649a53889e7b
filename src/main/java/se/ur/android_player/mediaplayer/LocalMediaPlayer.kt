package se.ur.android_player.mediaplayer

import androidx.media3.common.PlaybackException
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.mediaplayer.model.Streamable

/**
 * Player that draws on this device. Media3 PlayerView and PlayerControlView instances are attached
 * after creation. release() gives up the current item and moves on to the next; stop() gives up
 * the player.
 */
interface LocalMediaPlayer : MediaPlayer {
    fun getCurrentStreamable(): Streamable
    fun attachPlayerView(playerView: PlayerView)
    fun attachControlView(controlView: PlayerControlView)
    fun selectTrackGroup(trackGroup: TrackSelectionOption.MediaTrackGroup)
    fun clearTrackSelection()

    fun setPlaybackSpeed(speed: Float)
    fun release()

    fun play()
    fun pause2()

    /**
     * What the local player reports to the manager. Positions are in milliseconds.
     */
    interface Listener {
        fun onStateChanged(state: MediaPlayer.State)
        fun onSeek(fromPositionMs: Long, toPositionMs: Long)
        fun onPlaybackProgress(progressPositionMs: Long, durationMs: Long)
        fun onChangeTrackGroup(from: String, to: String, mediaTrackType: MediaTrackType)
        /** Playback moved on by itself to the next streamable of the playlist. */
        fun onStreamableChanged(streamable: Streamable) {}
        fun onTrackGroupsChanged(trackGroups: List<TrackSelectionOption.MediaTrackGroup>) {}
        fun onPlayerError(error: PlaybackException) {}
    }
}
