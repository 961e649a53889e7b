/*
 * Logs events from a Media3 player and changes nothing. Errors are logged at error level, with the
 * exception passed as the throwable so the stack trace is kept. Every other callback is logged at
 * debug level with its raw arguments. The class holds no state, so one instance can be added to a
 * player purely for tracing.
 */
package se.ur.android_player.mediaplayer.player.local

import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import timber.log.Timber

class LoggingPlayerEventListener : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        // Both the readable code name and the numeric code are logged, so either can be searched
        // for.
        Timber.e(error, "onPlayerError: ${error.errorCodeName} (${error.errorCode})")
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int,
    ) {
        Timber.d("onPositionDiscontinuity(oldPosition = [$oldPosition], newPosition = [$newPosition], reason = [$reason])")
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        Timber.d("onIsLoadingChanged(isLoading = [$isLoading])")
    }

    /**
     * The raw Player.STATE_* integer is logged without being mapped to a name.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.d("onPlaybackStateChanged(playbackState = [$playbackState])")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Timber.d("onRepeatModeChanged(repeatMode = [$repeatMode])")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        Timber.d("onShuffleModeEnabledChanged(shuffleModeEnabled = [$shuffleModeEnabled])")
    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) {
        // Relies on Timeline's own toString, so the log shows only what that method prints.
        Timber.d("onTimelineChanged(timeline = [$timeline], reason = [$reason])")
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        Timber.d("onPlaybackParametersChanged(playbackParameters = [$playbackParameters])")
    }

    override fun onTracksChanged(tracks: Tracks) {
        Timber.d("onTracksChanged(tracks = [$tracks])")
    }
}
