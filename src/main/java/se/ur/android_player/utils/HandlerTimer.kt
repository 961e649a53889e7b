/*
 * Runs a function on a Handler, by default on the main looper, either once after a delay or
 * repeatedly through PostIntervalRunnable. Every start and every stop first clears all pending
 * callbacks and messages on that handler, so a new start replaces the previous schedule. The
 * running flag reflects the most recent start or stop call. Subclasses can override getInterval to
 * change the delay read at each start.
 */
package se.ur.android_player.utils

import android.os.Handler
import android.os.Looper
import se.ur.android_player.utils.extensions.PostIntervalRunnable
import timber.log.Timber

open class HandlerTimer (
    private val interval: Long,
    private val handler: Handler
) {

    constructor(interval: Long) : this(
        interval = interval,
        handler = Handler(Looper.getMainLooper())
    )

    var running = false
        private set

    protected open fun getInterval(): Long {
        return interval
    }

    fun startRepeating(function: () -> Unit) {
        Timber.tag(javaClass.simpleName).d("startInterval")
        running = true
        val millis: Long = getInterval()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            PostIntervalRunnable(
                function,
                handler,
                millis
            ), millis
        )
    }

    @Suppress("unused")
    fun startOnce(function: () -> Unit) {
        Timber.tag(javaClass.simpleName).d("Starting timer")
        handler.removeCallbacksAndMessages(null)
        running = true
        handler.postDelayed({
            // This check skips the call when stop ran after it was posted; running stays true
            // after the call fires.
            if (!running) return@postDelayed
            function.invoke()
            Timber.tag(javaClass.simpleName).d("Finished")
        }, getInterval())
    }

    @Suppress("unused")
    fun stop() {
        Timber.tag(javaClass.simpleName).d("Stopping timer")
        handler.removeCallbacksAndMessages(null)
        running = false
    }

}
