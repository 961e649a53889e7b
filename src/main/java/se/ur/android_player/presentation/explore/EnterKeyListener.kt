package se.ur.android_player.presentation.explore

import android.view.KeyEvent
import android.view.View
import se.ur.android_player.util.keyboard.Reason
import se.ur.android_player.util.keyboard.dismissKeyboardFor

/**
 * @property [fragment] a reference to the fragment to feed it back as a locus for dismissing the
 * software keyboard
 */
class EnterKeyListener(val fragment: ExploreFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on key release, so one Enter press dismisses the keyboard once and not on both
        // down and up.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            fragment.dismissKeyboardFor(v, Reason.ENTER_KEY_CLICKED)
        }
        // Returning false leaves the event unconsumed, so the view still handles the key itself.
        return false
    }
}
