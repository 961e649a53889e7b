package se.ur.android_player.util.keyboard

import android.view.View

import se.ur.android_player.presentation.explore.ExploreFragment

/**
 * This interface is used to set an activity as the owner of a fragment with
 * text editor fields which may have to have the keyboard dismissed.
 */
interface KeyboardOwner {
    /**
     * Attach and detach calls should be paired, so the owner does not keep a fragment after it
     * goes away.
     */
    fun attachExploreFragment(fragment: ExploreFragment)
    fun detachExploreFragment(fragment: ExploreFragment)
    /** Dismiss the keyboard */
    fun dismissKeyboard(view: View, reason: Reason)
    /** Show the on-screen keyboard */
    fun showKeyboard(view: View)
}
