/*
 * Handles status and queue updates from the remote media client for ChromeCastRemoteMediaPlayer,
 * and reads and writes that player's shared fields. Queue updates report the program ids of cached
 * queue items and the current program id to the listener. Status updates report the state
 * transition, close the media session when playback finished, detect subtitle and audio track
 * changes and store the subtitle choice, then restore the saved subtitle when playback enters
 * playing. lastPlayerState is written only at the end of onStatusUpdated, so every check in a call
 * compares against the previous state.
 */
package se.ur.android_player.mediaplayer.chromecast

import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.mediaplayer.closeMediaSession
import timber.log.Timber

class RemoteMediaClientCallBack(
    private val player: ChromeCastRemoteMediaPlayer
) : RemoteMediaClient.Callback() {

    override fun onQueueStatusUpdated() {
        val remoteMediaClient = player.chromeCast.remoteMediaClient ?: return
        // Nothing is reported unless the current item exists and yields a program id.
        val currentProgramId = remoteMediaClient.currentItem?.getProgramId()
        Timber.d("onQueueStatusUpdated() : currentProgramId = $currentProgramId")

        currentProgramId?.let {
            val mediaQueue = remoteMediaClient.mediaQueue
            // Items that are not cached yet are skipped, so the id list can be shorter than the
            // queue.
            val queueItems = ArrayList(loadQueueItems(mediaQueue).mapNotNull { it.getProgramId() })

            player.listener.onQueueStatusUpdated(queueItems, currentProgramId)

            // Progress polling stops here when the receiver is not playing, and onStatusUpdated
            // adds it again once playing resumes.
            if (remoteMediaClient.playerState != MediaStatus.PLAYER_STATE_PLAYING) {
                remoteMediaClient.removeProgressListener(player.progressListener)
            }
        }
    }

    override fun onStatusUpdated() {
        val remoteMediaClient = player.chromeCast.remoteMediaClient ?: return

        val currentPlayerState = remoteMediaClient.playerState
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

        // An idle reason is passed on only in the idle state, and a finished idle closes the
        // current media session before the listener hears of it.
        val idleReason = if (currentPlayerState == MediaStatus.PLAYER_STATE_IDLE) {
            if (remoteMediaClient.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                closeMediaSession(player.listener.manager.currentMediaSession)
            }

            remoteMediaClient.idleReason
        } else null

        // lastPlayerState still holds the state from the previous update at this point.
        player.listener.onRemoteStatusChanged(player.lastPlayerState,currentPlayerState, idleReason)

        // Subtitle and audio track changed?
        val previousActiveTracks = player.activeTracks

        // Only the active tracks that are also listed in the media info are kept.
        val activeTrackIds: List<Long> = remoteMediaClient.mediaStatus?.activeTrackIds?.toList() ?: emptyList()
        // For example, active ids [2, 5] with media tracks 1, 2 and 3 keep only track 2, because
        // id 5 has no listed track.
        val activeTracks = remoteMediaClient.mediaInfo?.mediaTracks?.filter {
            activeTrackIds.contains(it.id)
        } ?: emptyList()
        player.activeTracks = activeTracks

        val allTracks: List<MediaTrack> =
            remoteMediaClient.mediaInfo?.mediaTracks ?: emptyList()

        val isSameTracks = activeTracks == previousActiveTracks
        // Events fire only when both the old and the new lists are non-empty. The first update
        // that has tracks, or one that clears them all, only replaces activeTracks.
        if (!isSameTracks && previousActiveTracks.isNotEmpty() && activeTracks.isNotEmpty()) {
            Timber.d("Active tracks updated:")
            Timber.d("Available tracks:")
            allTracks.forEach { mediaTrack ->
                val chosen = if (activeTracks.contains(mediaTrack)) "<- ACTIVE" else ""
                val trackTypeName = when (mediaTrack.type) {
                    MediaTrack.TYPE_UNKNOWN -> "TYPE_UNKNOWN"
                    MediaTrack.TYPE_TEXT -> "TYPE_TEXT"
                    MediaTrack.TYPE_AUDIO -> "TYPE_AUDIO"
                    MediaTrack.TYPE_VIDEO -> "TYPE_VIDEO"
                    else -> "Unknown type"
                }
                Timber.d("[${mediaTrack.id}]: $trackTypeName, ${mediaTrack.name} $chosen")
            }

            // When no text track is active, noSubtitleLabel stands in, so turning subtitles off
            // reports and stores that label. Audio names use the same fallback.
            val previousSubtitleTrackName = previousActiveTracks.firstOrNull{ it.type == MediaTrack.TYPE_TEXT}?.name ?: player.noSubtitleLabel
            val newSubtitleTrackName = activeTracks.firstOrNull{ it.type == MediaTrack.TYPE_TEXT}?.name ?: player.noSubtitleLabel
            val previousAudioTrackName = previousActiveTracks.firstOrNull{ it.type == MediaTrack.TYPE_AUDIO}?.name ?: player.noSubtitleLabel
            val newAudioTrackName = activeTracks.firstOrNull{ it.type == MediaTrack.TYPE_AUDIO}?.name ?: player.noSubtitleLabel

            if (previousSubtitleTrackName != newSubtitleTrackName) {
                player.listener.onChangeTrackGroup(from = previousSubtitleTrackName, to = newSubtitleTrackName, mediaTrackType = MediaTrackType.TEXT)
                val editor = player.preferences.edit()
                // The playing branch below looks up this stored name to restore the subtitle.
                editor.putString(player.preferredSubtitleKey, newSubtitleTrackName)
                editor.apply()

                Timber.i("Subtitle, from: $previousSubtitleTrackName, to: $newSubtitleTrackName")
            }

            if (previousAudioTrackName != newAudioTrackName) {
                player.listener.onChangeTrackGroup(from = previousAudioTrackName, to = newAudioTrackName, mediaTrackType = MediaTrackType.AUDIO)
                Timber.i("Audio, from: $previousAudioTrackName, to: $newAudioTrackName")
            }
        }

        if (currentPlayerState == MediaStatus.PLAYER_STATE_PLAYING) {
            // Follow the playback progress every 500 ms while playing.
            remoteMediaClient.addProgressListener(player.progressListener, 500)

            // Set saved subtitle track
            if (player.lastPlayerState != MediaStatus.PLAYER_STATE_PLAYING && player.activeTracks.isNotEmpty()) {

                val allTrackInfo: List<MediaTrack> = remoteMediaClient.mediaInfo?.mediaTracks ?: emptyList()
                val preference = player.preferences.getString(player.preferredSubtitleKey, player.noSubtitleLabel)
                    ?: player.noSubtitleLabel

                // -1 means nothing to restore: either the preference is the no-subtitle label or
                // no text track carries that name. Example: preference "Svenska" and text track 4
                // named "Svenska" send longArrayOf(4) as the entire active set.
                val soleId = if (preference != player.noSubtitleLabel) {
                    val mediaTrack = allTrackInfo.firstOrNull { mediaTrack -> mediaTrack.type ==  MediaTrack.TYPE_TEXT && mediaTrack.name == preference }
                    mediaTrack?.id ?: -1L
                } else { -1L }

                if (soleId != -1L) {
                    remoteMediaClient.setActiveMediaTracks(longArrayOf(soleId))
                }
            }
        }

        // Saved last, so the next update compares against this state.
        player.lastPlayerState = currentPlayerState
    }
}
