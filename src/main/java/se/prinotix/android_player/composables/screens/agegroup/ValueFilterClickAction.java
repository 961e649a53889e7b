/*
 * Click handler that passes one captured ValueFilter to a captured Function1 and returns Unit.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.domain.model.Filter;

public final class ValueFilterClickAction implements Function0 {
    public final int variant;
    public final Function1 action;
    public final Filter.ValueFilter filter;

    public ValueFilterClickAction(Function1 action, Filter.ValueFilter valueFilter, int variant) {
        this.variant = variant;
        this.action = action;
        this.filter = valueFilter;
    }

    @Override
    public final Object invoke() {
        // Both the 0 case and default invoke the action with the same filter, so any variant value
        // gives the same call; the filter is the one fixed at construction.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.filter);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.filter);
                return Unit.INSTANCE;
        }
    }
}
