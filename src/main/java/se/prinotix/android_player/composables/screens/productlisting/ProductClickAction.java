/*
 * Builds a no-argument callback that, when invoked, passes the captured Product to the captured
 * onProductClick function and returns Unit.
 */
package se.prinotix.android_player.composables.screens.productlisting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.domain.model.Product;

public final class ProductClickAction implements Function0 {
    /**
     * Stored tag: invoke returns Unit.INSTANCE whatever value it holds, so it does not change the
     * outcome.
     */
    public final int classId;
    public final Function1 $onProductClick;
    public final Product $product;

    public ProductClickAction(Function1 function1, Product product, int i) {
        this.classId = i;
        this.$onProductClick = function1;
        this.$product = product;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Function1 function1 = this.$onProductClick;
        Product product = this.$product;
        // The handler runs before the switch, so it is called once on every invoke, whatever
        // classId holds.
        function1.invoke(product);
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
