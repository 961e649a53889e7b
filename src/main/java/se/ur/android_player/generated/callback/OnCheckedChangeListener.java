/*
 * Implements the checked-change callback with an empty body and declares an empty nested Listener
 * interface.
 */
package se.ur.android_player.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton callbackArg0, boolean callbackArg1) {
    }

    public interface Listener {
    }
}
