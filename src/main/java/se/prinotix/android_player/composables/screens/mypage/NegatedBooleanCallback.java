/*
 * Turns a Boolean callback into one that ignores the value it receives and reports the negation of
 * the value captured at construction.
 */
package se.prinotix.android_player.composables.screens.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegatedBooleanCallback implements Function1 {
    public final int mode;
    public final Function1 onChecked;
    public final boolean value;

    public NegatedBooleanCallback(Function1 onChecked, boolean value, int mode) {
        this.mode = mode;
        this.onChecked = onChecked;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                ((Boolean) arg).booleanValue();
                // With value true, every call, whether passed true or false, invokes onChecked
                // with false; a null or non-Boolean argument fails the cast first. Both mode
                // branches behave the same.
                Boolean newValue = !value;
                onChecked.invoke(newValue);
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) arg).booleanValue();
                Boolean newValue = !value;
                onChecked.invoke(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
