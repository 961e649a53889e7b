/*
 * Applies one of three picker results, chosen by ID: a track option for 0, a chapter for 1, and a
 * playback speed for any other ID. Track and speed changes reach the player only when it is a
 * LocalMediaPlayer. A chapter seeks the current player and tells every listener about the change.
 * Every branch then falls through to onComplete, and Unit is returned.
 */
package se.ur.android_player.mediaplayer.ui

import se.ur.android_player.domain.model.Chapter
import se.ur.android_player.domain.model.MediaTrackType
import se.ur.android_player.domain.model.TrackSelectionOption
import se.ur.android_player.mediaplayer.LocalMediaPlayer
import timber.log.Timber

/** Applies a track, chapter or playback speed selection and then calls [onComplete]. */
internal class PlayerSelectionListener(
    val viewModel: MediaPlayerViewModel,
    val onComplete: () -> Unit,
    val ID: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (ID) {
            0 -> when (val selection = p1 as TrackSelectionOption) {

                is TrackSelectionOption.NoTrackSelected -> {
                    (viewModel.manager.currentPlayer as? LocalMediaPlayer)?.clearTrackSelection()
                }

                is TrackSelectionOption.MediaTrackGroup -> {
                    (viewModel.manager.currentPlayer as? LocalMediaPlayer)?.selectTrackGroup(selection)
                }
            }

            1 -> with(viewModel.manager) {
                val chapter = p1 as Chapter
                // The position is read before the seek, so listeners receive the position from
                // before the jump.
                val position = getCurrentPosition()
                val startTime = chapter.startTime
                // Integer division turns the chapter start from microseconds into milliseconds, so
                // 90,000,000 µs becomes 90,000.
                currentPlayer?.seekTo(startTime.microseconds / 1000)
                val chapterTime = startTime.seconds
                val chapterTitle = chapter.name

                Timber.v(
                    "onChapterSelected(chapterTitle = $chapterTitle, position = $position, chapterTime = $chapterTime)"
                )
                for (listener in listeners.listeners) {
                    listener.onChapterChanged(
                        position = position,
                        chapterTitle = chapterTitle,
                        chapterStartTime = chapterTime
                    )
                }
            }

            else -> (viewModel.manager.currentPlayer as? LocalMediaPlayer)?.setPlaybackSpeed((p1 as Float)).also {
                // `also` runs even when the safe call gives null, so the speed state is updated
                // even without a LocalMediaPlayer.
                viewModel.playbackSpeedState.value = p1 as Float
            }
        }
        // Runs after every branch, including those that changed nothing.
        onComplete()

        return Unit
    }

}
