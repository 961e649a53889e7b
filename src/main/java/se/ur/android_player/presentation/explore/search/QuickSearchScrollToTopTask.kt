/*
 * Scrolls the quick search results back to the top, but only while the fragment is at least
 * CREATED and its binding is present.
 */
package se.ur.android_player.presentation.explore.search

import androidx.lifecycle.Lifecycle

class QuickSearchScrollToTopTask(private val fragment: QuickSearchFragment) : Runnable {
    override fun run() {
        if(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            fragment.binding?.searchResultRecyclerView?.scrollToPosition(0)
        }
    }
}
