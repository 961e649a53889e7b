/*
 * Stores a subscriber and a state so that the change callback runs later, on whatever thread
 * executes this Runnable.
 */
package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * Delivers a rollouts state to a subscriber.
 */
public final class RolloutsStateRunnable implements Runnable {
    /**
     * Any int is accepted; 0 takes the first case and every other value takes the default.
     */
    public final int mVariant;
    public final RolloutsState mRolloutsState;
    public final RolloutsStateSubscriber mRolloutsStateSubscriber;

    /**
     * The arguments come in a different order from the fields: subscriber, state, then variant.
     */
    public RolloutsStateRunnable(RolloutsStateSubscriber subscriber, RolloutsState state, int variant) {
        this.mVariant = variant;
        this.mRolloutsStateSubscriber = subscriber;
        this.mRolloutsState = state;
    }

    @Override
    public final void run() {
        // Both variants deliver the state the same way
        switch (this.mVariant) {
            case 0:
                this.mRolloutsStateSubscriber.onRolloutsStateChanged(this.mRolloutsState);
                return;
            default:
                this.mRolloutsStateSubscriber.onRolloutsStateChanged(this.mRolloutsState);
                return;
        }
    }
}
