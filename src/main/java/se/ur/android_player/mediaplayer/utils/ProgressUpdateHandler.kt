package se.ur.android_player.mediaplayer.utils

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.AgeGroupKeys
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.flattenPrograms
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.mediaplayer.PositionUpdateTask
import timber.log.Timber

class ProgressUpdateHandler(
    private val userRepository: UserRepository,
    private val childWorldRepository: ChildWorldRepository
) {
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    private val playbackProgress: PlaybackProgress = PlaybackProgress(REPORT_INTERVAL_MS)

    fun updateProgress(program: Program, position: Long, positionUpdateTask: PositionUpdateTask) {
        // Programs without a positive id are only logged. Nothing is saved and positionUpdateTask
        // is not invoked.
        if (program.programId > 0) {
            var positionOrSegmentChanged = false
            // segmentIndex holds the last seen programId, not a list position.
            if (program.programId != playbackProgress.segmentIndex ||
                position != playbackProgress.positionMillis
            ) {
                positionOrSegmentChanged = true
            }
            if (program.programId != playbackProgress.segmentIndex) {
                // Set last updated time to 0 when a new segment starts to make sure we don't
                // debounce the user saving from progressing through the next segment too quickly
                playbackProgress.lastReportedMillis = 0L
            }

            // Update the current position and segment index
            playbackProgress.segmentIndex = program.programId
            playbackProgress.positionMillis = position

            // Save progress only if child world is not enabled or
            // the program carries one of the age group keys
            if (childWorldRepository.isChildWorldEnabled().not() ||
                program.flattenPrograms().any { it in AgeGroupKeys.keys }
            ) {
                // Elapsed duration
                val duration = Date().time.minus(playbackProgress.lastReportedMillis)
                // Saves at most once per REPORT_INTERVAL_MS. With the last report at 10,000, a
                // call at 11,500 is skipped and one at 12,000 saves.
                if (duration >= playbackProgress.durationMillis) {
                    // Finally, when we've decided to save the progress we can update the last reported millis
                    playbackProgress.lastReportedMillis = Date().time

                    Timber.d("Saving program progress = ${position}")

                    // The save runs asynchronously, so this method never waits on storage.
                    scope.launch { userRepository.saveProgress(program, position) }
                }
            }

            // The task runs whenever the position or program changed, even when the save was
            // debounced or skipped for child world.
            if (positionOrSegmentChanged) {
                positionUpdateTask.invoke()
            }
        } else {
            Timber.d(IllegalStateException("Program is missing ID"), "Unable to update currently playing position in DB")
        }
    }

    companion object {
        private const val REPORT_INTERVAL_MS = 2000L
    }
}
