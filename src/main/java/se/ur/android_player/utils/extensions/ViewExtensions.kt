package se.ur.android_player.utils.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Sets the duration of a view group's layout transition (animateLayoutChanges) to [duration] ms;
 * a view without one, such as a FragmentContainerView, which refuses them, is left as it is.
 */
fun View.setLayoutTransitionDuration(duration: Long = 200L) {
    (this as? ViewGroup)?.layoutTransition?.setDuration(duration)
}
