/*
 * Forwards each view click to the stored Listener, together with the integer fixed at
 * construction.
 */
package se.ur.android_player.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    public final Listener listener;
    /**
     * Passed back unchanged as the first argument of every onViewClicked call.
     */
    public final int callbackArg1;

    public OnClickListener(Listener listener, int arg0) {
        this.listener = listener;
        this.callbackArg1 = arg0;
    }

    @Override
    public final void onClick(View callbackArg0) {
        this.listener.onViewClicked(this.callbackArg1, callbackArg0);
    }

    public interface Listener {
        void onViewClicked(int arg0, View _internalCallbackViewClicked);
    }
}
