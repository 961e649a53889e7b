package se.ur.android_player.utils.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list that is not at its top back to the first item and returns true; a list already at
 * the top is left as it is and gives false.
 */
fun RecyclerView.scrollToTopIfNeeded(): Boolean {
    if (!canScrollVertically(-1)) {
        return false
    }
    smoothScrollToPosition(0)
    return true
}
