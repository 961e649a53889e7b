/*
 * Holds mutable tracking for one playback of fixed duration: the segment index, the position and
 * the last reported time.
 */
package se.ur.android_player.mediaplayer.utils

internal class PlaybackProgress(val durationMillis: Long) {
    var segmentIndex = 0
    var positionMillis = 0L
    var lastReportedMillis = 0L
}
