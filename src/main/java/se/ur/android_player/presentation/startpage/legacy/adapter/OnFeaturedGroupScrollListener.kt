/*
 * Forwards every scroll event of a RecyclerView to the listener, tagged with scrollPosition and
 * the layout manager's saved state, which is null when no layout manager is attached.
 */
package se.ur.android_player.presentation.startpage.legacy.adapter

import androidx.recyclerview.widget.RecyclerView
import se.ur.android_player.presentation.startpage.OnScrollStateChangeListener

class OnFeaturedGroupScrollListener(
    private val onScrollStateChangeListener: OnScrollStateChangeListener)
    : RecyclerView.OnScrollListener() {

    /**
     * The key sent with every callback; it stays 0 unless a caller sets it.
     */
    var scrollPosition: Long = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastScrollState = recyclerView.layoutManager?.onSaveInstanceState()
        onScrollStateChangeListener.onScrollStateChanged(scrollPosition, lastScrollState)
    }
}
