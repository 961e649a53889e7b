package se.ur.android_player.mediaplayer.utils

import android.os.Handler
import androidx.media3.exoplayer.hls.HlsMediaSource

/**
 * Only carries the handler and the HLS factory. It defines no behaviour of its own.
 */
class MediaSourceListBuilder(
    val handler: Handler,
    val hlsMediaSourceFactory: HlsMediaSource.Factory
)
