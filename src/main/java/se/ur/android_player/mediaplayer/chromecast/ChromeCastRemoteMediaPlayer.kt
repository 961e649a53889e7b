/*
 * Controls playback on a cast receiver by forwarding seek, play, pause and stop to ChromeCast's
 * remote media client, and does nothing when no client is present. It also holds the state that
 * RemoteMediaClientCallBack reads and writes: the last seen player state, the active tracks, and
 * the label and preference key used for subtitle choices. The companion fills cast metadata from a
 * Streamable and stores the program id that getProgramId later reads back from queue items.
 */
package se.ur.android_player.mediaplayer.chromecast

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import air.se.urplay.android_player.R
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import se.ur.android_player.domain.model.StreamingResolution
import se.ur.android_player.mediaplayer.RemoteMediaPlayer
import se.ur.android_player.mediaplayer.RemoteMediaPlayerListener
import se.ur.android_player.mediaplayer.model.Streamable

class ChromeCastRemoteMediaPlayer(
    context: Context,
    val preferences: SharedPreferences,
    val chromeCast: ChromeCast,
    val listener: RemoteMediaPlayerListener,
) : RemoteMediaPlayer {

    /**
     * The callback attaches this listener at 500 ms while the receiver is playing, and detaches it
     * when a queue update arrives in any other state.
     */
    val progressListener = ChromeCastProgressListener(this)

    val noSubtitleLabel: String = context.getString(R.string.mediaplayer_label_no_subtitle)
    val preferredSubtitleKey: String = context.getString(R.string.SHARED_PREFS_PREFERRED_SUBTITLE)

    val mediaClientCallback = RemoteMediaClientCallBack(this)
    var activeTracks: List<MediaTrack> = emptyList()
    /**
     * Starts as unknown, so the first playing status counts as entering playing and lets the saved
     * subtitle be applied.
     */
    var lastPlayerState = MediaStatus.PLAYER_STATE_UNKNOWN

    override fun getStreamingResolution(): StreamingResolution {
        return StreamingResolution.HD
    }

    override fun seekTo(position: Long) {
        chromeCast.remoteMediaClient?.let { remoteMediaClient ->
            val builder = MediaSeekOptions.Builder()
            builder.setPosition(position)
            remoteMediaClient.seek(builder.build())
        }
    }

    /** Detaches the media client callback and the progress listener from the current remote media client. */
    override fun reconnect() {
        chromeCast.remoteMediaClient?.let{
            it.unregisterCallback(mediaClientCallback)
            it.removeProgressListener(progressListener)
        }
    }

    override fun getCurrentPosition(): Long {
        // Returns 0 when there is no remote client.
        return chromeCast.remoteMediaClient?.approximateStreamPosition ?: 0
    }

    override fun pause() {
        chromeCast.remoteMediaClient?.pause()
    }

    override fun start() {
        chromeCast.remoteMediaClient?.play()
    }

    override fun stop() {
        chromeCast.remoteMediaClient?.stop()

        // Stopping ends with reconnect, so the callback and progress listener are no longer
        // attached to that client.
        reconnect()
    }

    companion object {

        /** Filling the mediaMetadata with information to be
         * able to show the proper values in the Chromecast. */
        fun populateMetadata(mediaMetadata: MediaMetadata, streamable: Streamable) {
            with(mediaMetadata) {
                val programId = streamable.program.programId
                // getProgramId reads this exact key back when the callback collects the program
                // ids of queue items.
                putInt("KEY_PROGRAM_ID", programId)

                streamable.program.title?.let {
                    putString(MediaMetadata.KEY_TITLE, it)
                }

                streamable.program.description?.let {
                    putString(MediaMetadata.KEY_SUBTITLE, it)
                }

                // Title and description are optional, but a missing image or a missing 960x540 URL
                // throws after the program id has already been written.
                streamable.program.image?.let {
                    val imageUrl = it.image960x540 ?: throw IllegalArgumentException("Program does not have an image")
                    addImage(WebImage(Uri.parse(imageUrl), 0, 0))
                } ?: throw IllegalArgumentException("Program does not have an image")
            }
        }
    }
}
