/*
 * Turns a no-argument click into one of four UiAction singletons, chosen by the constructor's int
 * and sent to the stored onAction callback; the result is always Unit.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiActionDispatcher implements Function0 {
    public final int variant;
    public final Function1 onAction;

    public UiActionDispatcher(int i, Function1 function1) {
        this.variant = i;
        this.onAction = function1;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                this.onAction.invoke(UiAction.OnAvailabilityInfoLinkClick.INSTANCE);
                break;
            case 1:
                this.onAction.invoke(UiAction.OnShareButtonClick.INSTANCE);
                break;
            case 2:
                this.onAction.invoke(UiAction.OnMoreInfoButtonClick.INSTANCE);
                break;
            // Every variant other than 0, 1 or 2, negatives included, sends the season selector
            // action, so 3 and 7 behave alike.
            default:
                this.onAction.invoke(UiAction.OnSeasonSelectorClick.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
