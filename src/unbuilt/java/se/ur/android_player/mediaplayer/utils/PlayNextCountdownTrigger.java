/*
 * Adapts a one-argument callback into a call to PlayNextCountdown.updateState with the stored
 * countdown and mediator, discarding the argument it receives and returning Unit.
 */
package se.ur.android_player.mediaplayer.utils;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Recomputes the countdown state whenever one of its observed sources emits.
public final class PlayNextCountdownTrigger implements Function1 {
    public final int classId;
    public final PlayNextCountdown countdown;
    public final MediatorLiveData $this_observeState;

    public PlayNextCountdownTrigger(PlayNextCountdown countdown, MediatorLiveData mediatorLiveData, int classId) {
        this.classId = classId;
        this.countdown = countdown;
        this.$this_observeState = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // classId 0 and any other value take the same path, so the id given to the constructor
        // does not change behaviour.
        switch (this.classId) {
            case 0:
                PlayNextCountdown.updateState(this.countdown, this.$this_observeState);
                return unit;
            default:
                PlayNextCountdown.updateState(this.countdown, this.$this_observeState);
                return unit;
        }
    }
}
