package se.ur.android_player.mediaplayer

import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.mediaplayer.model.Streamable

/**
 * Player that draws on this device. Media3 PlayerView and PlayerControlView instances are attached
 * after creation, and release() gives up the player.
 */
interface LocalMediaPlayer : MediaPlayer {
    fun getCurrentStreamable(): Streamable
    fun attachPlayerView(playerView: PlayerView)
    fun attachControlView(controlView: PlayerControlView)
    fun selectTrackGroup(trackGroup: TrackSelectionOption.MediaTrackGroup)

    fun setPlaybackSpeed(speed: Float)
    fun release()

    fun play()
    fun pause2()

    interface Listener {

    }
}
