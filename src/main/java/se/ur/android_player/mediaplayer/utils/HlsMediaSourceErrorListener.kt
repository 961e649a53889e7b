/*
 * Logs HLS media source load failures through Timber, noting whether the load was canceled; all
 * other MediaSourceEventListener callbacks keep the interface defaults.
 */
package se.ur.android_player.mediaplayer.utils

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException
import timber.log.Timber

class HlsMediaSourceErrorListener : MediaSourceEventListener {
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Logging is the only reaction here: the exception is neither rethrown nor stored.
        Timber.e(error, "Failed to load Hls media source. wasCanceled = $wasCanceled")
    }
}
