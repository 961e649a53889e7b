/*
 * Kotlin no-argument function that reads the manager's current position and passes it to
 * scheduleProgressUpdate, returning Unit.
 */
package se.ur.android_player.mediaplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaPlayerRefreshAction implements Function0 {

    public final MediaPlayerManager manager;
    public final int i;

    public MediaPlayerRefreshAction(MediaPlayerManager manager, int i) {
        this.manager = manager;
        this.i = i;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of i does not change the outcome.
        switch (i) {
            case 0: {
                manager.scheduleProgressUpdate(manager.getCurrentPosition());
                return Unit.INSTANCE;
            }

            default: {
                manager.scheduleProgressUpdate(manager.getCurrentPosition());
                return Unit.INSTANCE;
            }
        }
    }
}
