/*
 * Click handler that hands one captured Product to a captured Function1 and returns Unit.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.domain.model.Product;

public final class ProductClickAction implements Function0 {
    public final int variant;
    public final Function1 action;
    public final Product product;

    public ProductClickAction(Function1 action, Product product, int variant) {
        this.variant = variant;
        this.action = action;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        // Every branch, including default, makes the same call, so the variant does not change
        // behavior; a new variant needs no extra case unless it should act differently. The action
        // receives the product object held since construction.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.product);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.product);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.product);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(this.product);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.product);
                return Unit.INSTANCE;
        }
    }
}
