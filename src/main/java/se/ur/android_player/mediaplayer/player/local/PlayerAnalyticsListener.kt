/*
 * Turns ExoPlayer analytics position discontinuities into seek notifications for a
 * LocalPlayerListener, passing the old and new positions in milliseconds.
 */
package se.ur.android_player.mediaplayer.player.local

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import se.ur.android_player.mediaplayer.LocalPlayerListener

class PlayerAnalyticsListener(
    val listener: LocalPlayerListener,
) : AnalyticsListener {
    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only user seeks within the same item that actually move the position are forwarded: a
        // seek from 30000 to 45000 gives onSeek2(30000, 45000), while a seek to another item, a
        // seek to the same position, or an automatic transition is dropped.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            if (
                oldPosition.windowUid == newPosition.windowUid &&
                newPosition.positionMs != oldPosition.positionMs
            ) {
                listener.onSeek2(oldPosition.positionMs, newPosition.positionMs)
            }
        }
    }
}
