package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.internal.Preconditions
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.mediaplayer.closeMediaSession
import timber.log.Timber

/**
 * Turns remote client updates into listener calls. Keeps player.activeTracks and
 * player.lastPlayerState in step with the receiver.
 */
class RemoteMediaClientCallBack(
    private val player: ChromeCastRemoteMediaPlayer
) : RemoteMediaClient.Callback() {

    override fun d() {
        val remoteMediaClient = player.chromeCast.remoteMediaClient ?: return
        val currentProgramId = remoteMediaClient.e()?.getProgramId()
        Timber.d("onQueueStatusUpdated() : currentProgramId = $currentProgramId")

        // Without a program id on the current item, no queue update is reported.
        currentProgramId?.let {
            val mediaQueue = synchronized(remoteMediaClient.a) {
                Preconditions.d("Must be called from the main thread.")
                remoteMediaClient.e
            }
            // Only cached queue items count, and items without a program id are dropped. The list
            // can be shorter than the queue until missing items are fetched.
            val queueItems = loadQueueItems(mediaQueue).mapNotNull { it.getProgramId() }

            player.listener.onQueueStatusUpdated(queueItems, currentProgramId)

            remoteMediaClient.y(player.progressListener)
        }
    }

    override fun e() {
        val remoteMediaClient = player.chromeCast.remoteMediaClient ?: return

        val currentPlayerState = remoteMediaClient.j()
        val playerStateName = when (currentPlayerState) {
            MediaStatus.PLAYER_STATE_UNKNOWN -> "PLAYER_STATE_UNKNOWN"
            MediaStatus.PLAYER_STATE_IDLE -> "PLAYER_STATE_IDLE"
            MediaStatus.PLAYER_STATE_PLAYING -> "PLAYER_STATE_PLAYING"
            MediaStatus.PLAYER_STATE_PAUSED -> "PLAYER_STATE_PAUSED"
            MediaStatus.PLAYER_STATE_BUFFERING -> "PLAYER_STATE_BUFFERING"
            MediaStatus.PLAYER_STATE_LOADING -> "PLAYER_STATE_LOADING"
            else -> "Unknown"
        }
        Timber.i("RemoteMediaClient.Callback onStatusUpdated() : Chromecast player state = $playerStateName")

        // idleReason is non-null only while idle. Finished playback closes the media session
        // before the listener is told.
        val idleReason = if (currentPlayerState == MediaStatus.PLAYER_STATE_IDLE) {
            if (remoteMediaClient.f() == MediaStatus.IDLE_REASON_FINISHED) {
                closeMediaSession(player.listener.manager.mediaSession)
            }

            remoteMediaClient.f()
        } else null

        player.listener.onRemoteStatusChanged(player.lastPlayerState,currentPlayerState, idleReason)

        // Subtitle and audio track changed?
        val previousActiveTracks = player.activeTracks

        // Only the active tracks that are also listed in the media info are kept.
        val activeTrackIds: List<Long> = remoteMediaClient.i()?.A?.toList() ?: emptyList()
        val activeTracks = remoteMediaClient.h()?.v?.filter {
            activeTrackIds.contains(it.q)
        } ?: emptyList()
        player.activeTracks = activeTracks

        val allTracks: List<MediaTrack> =
            remoteMediaClient.h()?.v ?: emptyList()

        val isSameTracks = activeTracks == previousActiveTracks
        // A change is reported only when both the previous and new lists are non-empty. The first
        // update that fills the tracks, and one that empties them, report nothing.
        if (!isSameTracks && previousActiveTracks.isNotEmpty() && activeTracks.isNotEmpty()) {
            Timber.d("Active tracks updated:")
            Timber.d("Available tracks:")
            allTracks.forEach { mediaTrack ->
                val chosen = if (activeTracks.contains(mediaTrack)) "<- ACTIVE" else ""
                val trackTypeName = when (mediaTrack.r) {
                    MediaTrack.TYPE_UNKNOWN -> "TYPE_UNKNOWN"
                    MediaTrack.TYPE_TEXT -> "TYPE_TEXT"
                    MediaTrack.TYPE_AUDIO -> "TYPE_AUDIO"
                    MediaTrack.TYPE_VIDEO -> "TYPE_VIDEO"
                    else -> "Unknown type"
                }
                Timber.d("[${mediaTrack.q}]: $trackTypeName, ${mediaTrack.v} $chosen")
            }

            val previousSubtitleTrackName = previousActiveTracks.firstOrNull{ it.r == MediaTrack.TYPE_TEXT}?.v ?: player.noSubtitleLabel
            val newSubtitleTrackName = activeTracks.firstOrNull{ it.r == MediaTrack.TYPE_TEXT}?.v ?: player.noSubtitleLabel
            // A missing audio track falls back to the same no-subtitle label.
            val previousAudioTrackName = previousActiveTracks.firstOrNull{ it.r == MediaTrack.TYPE_AUDIO}?.v ?: player.noSubtitleLabel
            val newAudioTrackName = activeTracks.firstOrNull{ it.r == MediaTrack.TYPE_AUDIO}?.v ?: player.noSubtitleLabel

            if (previousSubtitleTrackName != newSubtitleTrackName) {
                player.listener.onChangeTrackGroup(fromTrackName = previousSubtitleTrackName, toTrackName = newSubtitleTrackName, mediaTrackType = MediaTrackType.TEXT)
                // Only the subtitle choice is saved. The audio choice is never persisted.
                val editor = player.preferences.edit()
                editor.putString(player.preferredSubtitleKey, newSubtitleTrackName)
                editor.apply()

                Timber.i("Subtitle, from: $previousSubtitleTrackName, to: $newSubtitleTrackName")
            }

            if (previousAudioTrackName != newAudioTrackName) {
                player.listener.onChangeTrackGroup(fromTrackName = previousAudioTrackName, toTrackName = newAudioTrackName, mediaTrackType = MediaTrackType.AUDIO)
                Timber.i("Audio, from: $previousAudioTrackName, to: $newAudioTrackName")
            }
        }

        // The progress listener is registered on each playing status update.
        if (currentPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            // Follow the playback progress every 500 ms while playing.
            remoteMediaClient.b(player.progressListener, 500)

            // Set saved subtitle track
            if (player.lastPlayerState != MediaStatus.PLAYER_STATE_PLAYING && player.activeTracks.isNotEmpty()) {

                val allTrackInfo: List<MediaTrack> = remoteMediaClient.h()?.v ?: emptyList()
                val preference = player.preferences.getString(player.preferredSubtitleKey, player.noSubtitleLabel)
                    ?: player.noSubtitleLabel

                // -1 means no text track matches the saved name. In that case nothing is sent, and
                // the current tracks stay as they are.
                val soleId = if (preference != player.noSubtitleLabel) {
                    val mediaTrack = allTrackInfo.firstOrNull { mediaTrack -> mediaTrack.r ==  MediaTrack.TYPE_TEXT && mediaTrack.v == preference }
                    mediaTrack?.q ?: -1L
                } else { -1L }

                if (soleId != -1L) {
                    remoteMediaClient.B(longArrayOf(soleId))
                }
            }
        }

        // Set last, so every comparison above still sees the previous state.
        player.lastPlayerState = currentPlayerState
    }
}
