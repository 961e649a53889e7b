package se.ur.android_player.util.keyboard

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class KeyboardManager {

    /** Set while the activity listens for keyboard visibility, null otherwise. */
    var unregistrar: Unregistrar? = null
    var lastReason: Reason = Reason.UNSET

    val observers = ArrayList<KeyboardObserver>()

    /** Tells each observer that the keyboard opened, with the last reason given, or was hidden. */
    fun onVisibilityChanged(isOpen: Boolean) {
        observers.forEach { if (isOpen) it.onKeyboardStateChanged(lastReason) else it.onKeyboardHidden() }
    }
}
