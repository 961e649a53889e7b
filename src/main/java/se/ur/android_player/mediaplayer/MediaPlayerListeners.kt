/*
 * Fans player events out to a registered set of listeners, logging each event with Timber first.
 * Listeners are kept in a CopyOnWriteArrayList, so adding or removing one while an event is being
 * sent does not disturb the loop. This class itself sends only init, resume, track-group change
 * and close. Other callbacks on the listener interface are reached by walking the public list
 * directly, as PositionUpdateTask does.
 */
package se.ur.android_player.mediaplayer

import android.content.Context

import androidx.media3.common.PlaybackException

import java.util.concurrent.CopyOnWriteArrayList

import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.mediaplayer.model.Streamable

import timber.log.Timber

class MediaPlayerListeners(
    val context: Context
) {

    /**
     * Callers add and remove listeners here directly. Each add or remove copies the backing array,
     * and a loop sees the list as it was when the loop began.
     */
    val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * Every callback is a no-op by default, so implementations override only the events they need.
     */
    interface Listener {
        fun onPlaylistChanged(list: List<TrackSelectionOption.MediaTrackGroup>) {}
        fun onNextStreamable(nextStreamable: Streamable) {}
        fun onStateChanged(streamable: Streamable, oldState: MediaPlayer.State, oldPlayState: MediaPlayer.State, newState: MediaPlayer.State, position: Long) {}
        fun onPlayerReady() {}
        fun onResumeMediaPlayer2(streamable: Streamable, index: Long) {}
        // This is the only suspend callback, so initMediaPlayer must run in a coroutine and waits
        // on each listener in turn.
        suspend fun onMediaPlayerInit(streamable: Streamable, index: Long) {}
        fun onPlayerReleased() {}
        fun onPlayerStopped() {}
        fun onProgramChanged(program: Program?, currentProgram: Program) {}
        fun onMediaIdChanged(mediaId: String?) {}
        fun onNextProgramInfoChanged(streamable: Streamable?) {}
        fun onPlaybackStarted() {}
        fun onPlaybackPaused() {}
        fun onPlaybackCompleted() {}
        fun onPlaybackReset() {}
        fun onBuffering() {}
        fun onSeekCompleted() {}
        fun onTrackGroupChanged(fromMediaId: String, toMediaId: String, trackGroup: MediaTrackType) {}
        fun onTrackIndexChanged(index: Int, groupType: Int, mediaId: Int?) {}
        fun onLanguageChanged(language: String?) {}
        fun onPositionUpdate(program: Program, position: Long) {}
        fun onBufferedPositionChanged(positionMs: Long?) {}
        fun onDurationChanged(duration: Long?) {}
        fun onChapterChanged(position: Long, chapterTitle: String, chapterStartTime: Int) {}
        fun onProgramStarted(program: Program?) {}
        fun onStreamableChanged(streamable: Streamable) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onPlayerClosed() {}
        fun onDurationUpdate(fromPosition: Long, toPosition: Long) {}
        // idleReason may be null; in RemoteMediaPlayer.Listener the matching value is given only
        // while the receiver is idle.
        fun onRemoteStatusChanged(oldMediaStatus: Int, newMediaStatus: Int, idleReason: Int?) {}
        fun onCastSessionEnded() {}
        fun onShowChromecastToast() {}
    }

    /**
     * Listeners are called one after another, suspending on each. A listener that suspends delays
     * every later one, and one that throws keeps the rest from being told.
     */
    suspend fun initMediaPlayer(streamable: Streamable, index: Long) {
        Timber.d("onInitMediaPlayer(programId = ${streamable.program.programId}}")

        for (listener in listeners) {
            listener.onMediaPlayerInit(streamable, index)
        }
    }

    /**
     * Unlike init, this does not suspend, so it reports through the plain onResumeMediaPlayer2
     * callback.
     */
    fun resumeMediaPlayer(streamable: Streamable, index: Long) {
        Timber.d("onResumeMediaPlayer(programId = ${streamable.program.programId}}")

        listeners.forEach {
            it.onResumeMediaPlayer2(streamable, index)
        }
    }

    /**
     * Both media ids are passed through unchanged.
     */
    fun changeTrackGroup(fromMediaId: String, toMediaId: String, trackGroup: MediaTrackType) {
        Timber.d("onChangeTrackGroup(from = $fromMediaId, to = $toMediaId, type = $trackGroup)")

        listeners.forEach {
            it.onTrackGroupChanged(fromMediaId, toMediaId, trackGroup)
        }
    }

    fun closePlayer() {
        Timber.d("onClosePlayer")

        listeners.forEach {
            it.onPlayerClosed()
        }
    }
}
