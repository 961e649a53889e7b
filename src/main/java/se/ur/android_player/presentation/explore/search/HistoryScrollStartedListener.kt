/*
 * Dismisses the given fragment's keyboard when the user starts dragging the history list, by
 * watching the list's scroll-state changes.
 */
package se.ur.android_player.presentation.explore.search

import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.util.keyboard.Reason
import se.ur.android_player.util.keyboard.dismissKeyboardFor

internal class HistoryScrollStartedListener(
    private val fragment: SearchHistoryFragment,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {
    var scrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // If you touch the list we'll dismiss the keyboard
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            fragment.dismissKeyboardFor(this.recyclerView, Reason.BACKGROUND_TOUCHED)
        }
        // Saved after the check, so the test compares against the previous state; a drag that
        // begins while the list is still settling does not dismiss the keyboard again.
        scrollState = newState
    }
}
