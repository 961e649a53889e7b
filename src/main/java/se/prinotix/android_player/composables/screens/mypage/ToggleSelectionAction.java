/*
 * Chooses between two click reactions fixed at construction: with useToggle set, it sends the
 * negation of currentValue to onToggle; otherwise it calls onFallback.
 */
package se.prinotix.android_player.composables.screens.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleSelectionAction implements Function0 {
    public final boolean useToggle;
    public final Function1 onToggle;
    public final boolean currentValue;
    public final Function0 onFallback;

    public ToggleSelectionAction(boolean useToggle, Function1 onToggle, boolean currentValue, Function0 onFallback) {
        this.useToggle = useToggle;
        this.onToggle = onToggle;
        this.currentValue = currentValue;
        this.onFallback = onFallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, useToggle true and currentValue false calls onToggle with true. Exactly one
        // of the two callbacks runs per invoke, and onToggle is never reached while useToggle is
        // false.
        if (useToggle) {
            Boolean newValue = !currentValue;
            onToggle.invoke(newValue);
        } else {
            onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
