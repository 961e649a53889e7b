/*
 * Callbacks an observer receives when the on-screen keyboard opens or hides.
 */
package se.ur.android_player.util.keyboard

interface KeyboardObserver {
    fun onKeyboardStateChanged(reason: Reason)

    fun onKeyboardHidden()
}
