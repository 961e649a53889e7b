/*
 * A one-argument callback whose ID picks a play-next step. ID 0 cancels the countdown: it passes
 * the seconds left to the listeners, resumes the local player and marks the countdown inactive. ID
 * 1 continues to the next item. Other IDs draw a countdown state onto the play-next view.
 */
package se.ur.android_player.mediaplayer.ui

import se.ur.android_player.mediaplayer.utils.PlayNextCountdown
import se.ur.android_player.utils.bindingadapters.setVisible
import timber.log.Timber

internal class PlayNextLambda(val MPF: MediaPlayerFragment, val ID: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (ID) {
        0 -> with(MPF.mediaPlayerManager) {
            // The argument must be a Long here, or the cast throws.
            val secondsLeft = p1 as Long
            Timber.v("cancelPlayNext(secondsLeft = $secondsLeft)")
            for (listener in listeners.listeners) {
                listener.onDurationChanged(secondsLeft)
            }

            getLocalPlayer()?.play()

            playNextCountdown.isCountdownActive.value = false
        }

        1 -> MPF.mediaPlayerManager.continuePlayNext((p1 as Long).toLong())

        else -> with(MPF.mediaPlayerBinding!!) {
            // Any state other than CountDown counts as 0, which hides the view below.
            val time = if (p1 is PlayNextCountdown.State.CountDown)
                p1.timeRemaining
            else 0L

            playNextView.run {
                this.time = time

                binding.run {
                    root.setVisible(time > 0L)
                    // Progress is the time scaled by 0.0001, so a time of 5000 gives 0.5. A
                    // negative time is clamped to 0.
                    continueButton.progress = (time * 0.0001f).coerceAtLeast(0f)
                }
            }

        }
    }
}
