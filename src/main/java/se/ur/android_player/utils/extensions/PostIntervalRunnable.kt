package se.ur.android_player.utils.extensions

import android.os.Handler

/**
 * Runs function, then posts itself again on handler after interval milliseconds, until the
 * handler's callbacks are removed.
 */
class PostIntervalRunnable(
    private val function: () -> Unit,
    private val handler: Handler,
    private val interval: Long
) : Runnable {

    override fun run() {
        function.invoke()
        handler.postDelayed(this, interval)
    }
}
