package se.ur.android_player.mediaplayer

import android.content.Context

import androidx.media3.common.PlaybackException

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.Program
import se.ur.android_player.mediaplayer.model.Streamable

import timber.log.Timber

class MediaPlayerListeners(
    private val context: Context
) {

    /**
     * The copy-on-write list lets listeners be added or removed while an event is being sent. Each
     * loop walks a snapshot, so it cannot throw ConcurrentModificationException.
     */
    internal val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * Every callback is a no-op by default, so subclasses override only the events they need.
     */
    abstract class Listener {
        open fun onPlaylistChanged(playlist: ArrayList<Streamable>?) {}
        open fun onNextStreamable(nextStreamable: Streamable) {}
        open fun onStateChanged(streamable: Streamable?, oldState: MediaPlayer.State, oldPlayState: MediaPlayer.State, newState: MediaPlayer.State?, index: Long) {}
        open fun onPlayerReady() {}
        open fun onResumeMediaPlayer2(streamable: Streamable, index: Long) {}
        open suspend fun onMediaPlayerInit(streamable: Streamable, index: Long) {}
        open fun onPlayerReleased() {}
        open fun onPlayerStopped() {}
        open fun onProgramChanged(program: Program?, currentProgram: Program) {}
        open fun onMediaIdChanged(mediaId: String?) {}
        open fun onNextProgramInfoChanged(streamable: Streamable?) {}
        open fun onPlaybackStarted() {}
        open fun onPlaybackPaused() {}
        open fun onPlaybackCompleted() {}
        open fun onBuffering() {}
        open fun onSeekCompleted() {}
        open fun onTrackGroupChanged(fromMediaId: String, toMediaId: String, trackGroup: MediaTrackType?) {}
        open fun onTrackIndexChanged(index: Int, groupType: Int, mediaId: Int?) {}
        open fun onLanguageChanged(language: String?) {}
        open fun onPositionUpdate(program: Program, position: Long) {}
        open fun onBufferedPositionChanged(positionMs: Long?) {}
        open fun onDurationChanged(duration: Long?) {}
        open fun onChapterChanged(position: Long, chapterTitle: String, index: Int) {}
        open fun onProgramStarted(program: Program?) {}
        open fun onPlayerError(error: PlaybackException) {}
        open fun onPlayerClosed() {}
        open fun onDurationUpdate(index: Long, duration: Long) {}
    }

    /**
     * Listeners are called in list order, and each suspending init must finish before the next
     * listener starts.
     */
    suspend fun initMediaPlayer(streamable: Streamable, index: Long) {
        Timber.d("onInitMediaPlayer(programId = ${streamable.program.programId}}")

        for (listener in listeners) {
            listener.onMediaPlayerInit(streamable, index)
        }
    }

    /**
     * Unlike init, this sends the event without suspending, and it goes to onResumeMediaPlayer2.
     */
    fun resumeMediaPlayer(streamable: Streamable, index: Long) {
        Timber.d("onResumeMediaPlayer(programId = ${streamable.program.programId}}")

        listeners.forEach {
            it.onResumeMediaPlayer2(streamable, index)
        }
    }

    /**
     * Both media ids are passed through unchanged. A null trackGroup is forwarded as null.
     */
    fun changeTrackGroup(fromMediaId: String, toMediaId: String, trackGroup: MediaTrackType?) {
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
