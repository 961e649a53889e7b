package se.ur.android_player.mediaplayer.utils

import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.hls.HlsMediaSource
import se.ur.android_player.mediaplayer.model.Streamable

/**
 * Carries the handler and the HLS factory, and makes the HLS source of a streamable.
 */
class MediaSourceListBuilder(
    val handler: Handler,
    val hlsMediaSourceFactory: HlsMediaSource.Factory
) {
    /**
     * The media item is tagged with the streamable, so the player can tell which one is playing.
     * Load errors are logged on the handler's thread.
     */
    fun getHlsMediaSource(streamable: Streamable): HlsMediaSource {
        val mediaItem = MediaItem.Builder()
            .setUri(streamable.streamingSources.hlsSource)
            .setTag(streamable)
            .build()
        return hlsMediaSourceFactory.createMediaSource(mediaItem).apply {
            addEventListener(handler, HlsMediaSourceErrorListener())
        }
    }
}
