/*
 * Wraps two MediaPlayerFragment actions in one lambda type, picked by ID. ID 0 reads the
 * fragment's program format from its arguments. Any other ID hides the system bars when the format
 * is video.
 */
package se.ur.android_player.mediaplayer.ui

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import se.ur.android_player.domain.model.ProgramFormat

internal class FragmentStateAction(val mf: MediaPlayerFragment, val ID: Int) : () -> Any? {
    override fun invoke(): Any? = when (ID) {
        0 -> {
            val arguments = mf.arguments
                ?: throw IllegalStateException("Fragment $mf does not have any arguments.")
            ProgramFormat.fromValue(arguments.getString("programFormat"))
        }

        else -> {
            // Bars are hidden only for video, and only when the host activity is a
            // MediaPlayerActivity.
            if (mf.programFormat.value == ProgramFormat.VIDEO) {
                (mf.activity as? MediaPlayerActivity)?.let { activity ->
                    WindowInsetsControllerCompat(activity.window, activity.binding!!.root).run {
                        hide(WindowInsetsCompat.Type.systemBars())
                        // With this behavior a swipe brings the bars back for a while instead of
                        // showing them for good.
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }
            Unit
        }
    }
}
