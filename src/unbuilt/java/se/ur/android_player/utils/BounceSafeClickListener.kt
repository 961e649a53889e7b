/*
 * Wraps a click action so that clicks arriving less than three seconds after the last handled
 * click are ignored, timed by the elapsed realtime clock rather than wall-clock time.
 */
package se.ur.android_player.utils

import android.os.SystemClock
import android.view.View
import app.lambdas.DispatchLambda

class BounceSafeClickListener(
    val action: DispatchLambda
) : View.OnClickListener {

    // Clicks within this time after the last handled click are ignored
    private val bounceTimeMs = 3000

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTimeMs = SystemClock.elapsedRealtime()

        if ((currentTimeMs - lastClickTime) < bounceTimeMs) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()
        action.invoke(view)
    }

}
