package se.ur.android_player.util.keyboard

import net.yslibrary.android.keyboardvisibilityevent.SimpleUnregistrar

class KeyboardManager {

    /**
     * This must be assigned before it is read, or a lateinit exception is thrown.
     */
    lateinit var unregistrar: SimpleUnregistrar
    /**
     * Starts as UNSET until a keyboard change records a reason.
     */
    var lastReason: Reason = Reason.UNSET

    val observers = ArrayList<KeyboardObserver>()
}
