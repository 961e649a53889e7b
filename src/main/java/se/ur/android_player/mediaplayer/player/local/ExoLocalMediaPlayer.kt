package se.ur.android_player.mediaplayer.player.local

import air.se.urplay.android_player.R
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import se.ur.android_player.data.datasource.PlayerLanguagesDataSource
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.StreamingResolution
import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.mediaplayer.LocalMediaPlayer
import se.ur.android_player.mediaplayer.MediaPlayer
import se.ur.android_player.mediaplayer.LocalPlayerListener
import se.ur.android_player.mediaplayer.model.Streamable
import se.ur.android_player.mediaplayer.utils.MediaSourceListBuilder
import timber.log.Timber

/**
 * Media3 ExoPlayer behind [LocalMediaPlayer]. The manager hands it one concatenated source of HLS
 * sources, one per streamable, each media item tagged with its streamable. The saved audio and
 * subtitle languages are preferred when tracks are chosen, and a choice made here is saved.
 */
class ExoLocalMediaPlayer(
    private val context: Context,
    private val languagesDataSource: PlayerLanguagesDataSource,
    private val mediaSourceListBuilder: MediaSourceListBuilder,
    private val listener: LocalMediaPlayer.Listener,
) : LocalMediaPlayer {

    /** True once the player has been ready for the first time after prepare. */
    var prepared = false
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    var mediaSource: MediaSource? = null

    private val noSubtitleLabel = context.getString(R.string.mediaplayer_label_no_subtitle)
    private val progressHandler = Handler(Looper.getMainLooper())

    /** Reports the position every PROGRESS_INTERVAL_MS while playing. */
    private val progressTask = object : Runnable {
        override fun run() {
            val duration = player.duration
            if (duration != C.TIME_UNSET) {
                listener.onPlaybackProgress(player.currentPosition, duration)
            }
            progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> listener.onStateChanged(MediaPlayer.State.BUFFERING)
                Player.STATE_READY -> {
                    prepared = true
                    listener.onStateChanged(
                        if (player.isPlaying) MediaPlayer.State.PLAYING else MediaPlayer.State.READY
                    )
                }
                Player.STATE_ENDED -> {
                    progressHandler.removeCallbacks(progressTask)
                    listener.onStateChanged(MediaPlayer.State.COMPLETED)
                }
                else -> Unit
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                progressHandler.removeCallbacks(progressTask)
                progressHandler.post(progressTask)
                listener.onStateChanged(MediaPlayer.State.PLAYING)
            } else {
                progressHandler.removeCallbacks(progressTask)
                // Only a ready player that stops playing is paused; buffering and the end report
                // their own states.
                if (player.playbackState == Player.STATE_READY) {
                    listener.onStateChanged(MediaPlayer.State.PAUSED)
                }
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Moves made through release() are reported by the manager itself.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                (mediaItem?.localConfiguration?.tag as? Streamable)?.let { listener.onStreamableChanged(it) }
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            listener.onTrackGroupsChanged(tracks.toTrackGroups())
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.e(error, "Local player error")
            progressHandler.removeCallbacks(progressTask)
            listener.onPlayerError(error)
            listener.onStateChanged(MediaPlayer.State.ERROR)
        }
    }

    init {
        player.playWhenReady = true
        player.addListener(playerListener)
        player.addAnalyticsListener(
            PlayerAnalyticsListener(object : LocalPlayerListener {
                override fun onSeek2(fromPositionMs: Long, toPositionMs: Long) {
                    listener.onSeek(fromPositionMs, toPositionMs)
                }
            })
        )
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setPreferredAudioLanguage(languagesDataSource.getAudioLanguage())
            .setPreferredTextLanguage(languagesDataSource.getSubtitleLanguage())
            .build()
    }

    override fun getCurrentStreamable(): Streamable =
        checkNotNull(player.currentMediaItem?.localConfiguration?.tag as? Streamable) {
            "No streamable is playing"
        }

    /** A screen that attaches also gets the track groups the player already has (its tracks may have come first). */
    override fun attachPlayerView(playerView: PlayerView) {
        playerView.player = player
        listener.onTrackGroupsChanged(player.currentTracks.toTrackGroups())
    }

    override fun attachControlView(controlView: PlayerControlView) {
        controlView.player = player
        listener.onTrackGroupsChanged(player.currentTracks.toTrackGroups())
    }

    override fun selectTrackGroup(trackGroup: TrackSelectionOption.MediaTrackGroup) {
        val trackType = trackGroup.type.toTrackType()
        val (groupIndex, trackIndex) = trackGroup.id.split(":").map { it.toInt() }
        val group = player.currentTracks.groups.getOrNull(groupIndex) ?: return
        val from = selectedLabel(trackGroup.type)
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(trackType, false)
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
            .build()
        val format = group.getTrackFormat(trackIndex)
        val languageCode = format.language ?: trackGroup.label
        when (trackGroup.type) {
            MediaTrackType.AUDIO -> languagesDataSource.setAudioLanguage(languageCode)
            MediaTrackType.TEXT -> languagesDataSource.setSubtitleLanguage(languageCode)
        }
        listener.onChangeTrackGroup(from, trackGroup.label, trackGroup.type)
    }

    /**
     * Turns the subtitles off and remembers that choice.
     */
    override fun clearTrackSelection() {
        val from = selectedLabel(MediaTrackType.TEXT)
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .build()
        languagesDataSource.resetSubtitleLanguage()
        listener.onChangeTrackGroup(from, noSubtitleLabel, MediaTrackType.TEXT)
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    /**
     * Gives up the current item and moves on to the next one in the playlist, if there is one.
     */
    override fun release() {
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
        }
    }

    override fun play() {
        player.play()
    }

    override fun pause2() {
        player.pause()
    }

    override fun start() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Stops and releases the ExoPlayer; this player cannot be used again.
     */
    override fun stop() {
        progressHandler.removeCallbacks(progressTask)
        player.stop()
        listener.onStateChanged(MediaPlayer.State.STOPPED)
        player.removeListener(playerListener)
        player.release()
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun getStreamingResolution(): StreamingResolution {
        val height = player.videoFormat?.height ?: return StreamingResolution.AUTO
        return if (height >= HD_HEIGHT) StreamingResolution.HD else StreamingResolution.SD
    }

    private fun selectedLabel(type: MediaTrackType): String =
        player.currentTracks.toTrackGroups().firstOrNull { it.type == type && it.isSelected }?.label
            ?: noSubtitleLabel

    /**
     * One option per supported audio and text track. The id is "groupIndex:trackIndex" in the
     * player's current tracks.
     */
    private fun Tracks.toTrackGroups(): List<TrackSelectionOption.MediaTrackGroup> =
        groups.flatMapIndexed { groupIndex, group ->
            val type = when (group.type) {
                C.TRACK_TYPE_AUDIO -> MediaTrackType.AUDIO
                C.TRACK_TYPE_TEXT -> MediaTrackType.TEXT
                else -> return@flatMapIndexed emptyList()
            }
            (0 until group.length)
                .filter { group.isTrackSupported(it) }
                .map { trackIndex ->
                    val format = group.getTrackFormat(trackIndex)
                    TrackSelectionOption.MediaTrackGroup(
                        id = "$groupIndex:$trackIndex",
                        type = type,
                        label = format.label ?: format.language ?: "${trackIndex + 1}",
                        isSelected = group.isTrackSelected(trackIndex)
                    )
                }
        }

    private fun MediaTrackType.toTrackType(): Int = when (this) {
        MediaTrackType.AUDIO -> C.TRACK_TYPE_AUDIO
        MediaTrackType.TEXT -> C.TRACK_TYPE_TEXT
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 500L
        private const val HD_HEIGHT = 720
    }
}
