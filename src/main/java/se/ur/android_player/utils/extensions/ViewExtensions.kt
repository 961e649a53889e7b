package se.ur.android_player.utils.extensions

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/**
 * Animates a view group's layout changes (children shown, hidden, added or removed) over
 * [duration] ms; a view that holds no children is left as it is.
 */
fun View.setLayoutTransitionDuration(duration: Long = 200L) {
    val group = this as? ViewGroup ?: return
    val transition = group.layoutTransition ?: LayoutTransition().also { group.layoutTransition = it }
    transition.setDuration(duration)
}
