/*
 * Defers one of two int updates until invoked. Variant 0 passes a stored String key and int to a
 * two-argument callback. Variant 1 writes a stored int into a MutableIntState and reports the
 * result to a one-argument callback.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntStateUpdater implements Function0 {

    public final int variant;

    public final Object target;

    public final int value;
    /**
     * A Function2 for variant 0 and a Function1 for variant 1; invoke casts it back to the type
     * its variant needs.
     */
    public final Function callback;

    public IntStateUpdater(int value, Function1 function1, MutableIntState mutableIntState) {
        this.variant = 1;
        this.value = value;
        this.callback = function1;
        this.target = mutableIntState;
    }

    public IntStateUpdater(Function2 function2, String key, int value) {
        this.variant = 0;
        this.callback = function2;
        this.target = key;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Object obj = this.target;
                // Boxes the int so it can go through the untyped Function2.invoke.
                Integer num = this.value;
                ((Function2) this.callback).invoke((String) obj, num);
                return Unit.INSTANCE;
            // Reached by every variant other than 0; the constructors only produce 1 here.
            default:
                // Only updates the state and notifies the callback when the value changes
                MutableIntState mutableIntState = (MutableIntState) this.target;
                int current = mutableIntState.getIntValue();
                int newValue = this.value;
                // For example, with the state at 3 and value 5, the state becomes 5 and the
                // callback receives 5. With the state already at 5, neither happens.
                if (newValue != current) {
                    mutableIntState.setIntValue(newValue);
                    // Reads the state back after the write, so the callback receives what the
                    // state now holds.
                    Integer updated = mutableIntState.getIntValue();
                    ((Function1) this.callback).invoke(updated);
                }
                return Unit.INSTANCE;
        }
    }
}
