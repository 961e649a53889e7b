/*
 * Sets up a HandlerTimer on the given handler with a fixed four-hour interval, and getInterval
 * returns the same constant that was given to the constructor.
 */
package se.ur.android_player.mediaplayer.utils

import android.os.Handler
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.utils.HandlerTimer

class ContinuePlayingTimerHandler(
    val settingsRepository: SettingsRepository,
    handler: Handler
) : HandlerTimer(intervalLengthMs, handler) {

    override fun getInterval(): Long {
        return intervalLengthMs
    }

    companion object {
        /**
         * 1000 ms × 60 × 60 × 4 = 14,400,000 ms.
         */
        const val intervalLengthMs = 1000L * 60L * 60L * 4L // 4 hours
    }
}
