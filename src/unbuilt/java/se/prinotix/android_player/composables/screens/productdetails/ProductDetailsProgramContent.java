/*
 * Restarts the ProductDetailsGrid composable with the modifier, screen configuration, item list,
 * an int, Product, Program, two composable lambdas and a header Function2, all captured at
 * construction. Only the last constructor int is treated as a change mask that gets bit 0 set and
 * goes through updateChangedFlags.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Product;
import se.ur.android_player.domain.model.Program;

public final class ProductDetailsProgramContent implements Function2 {
    public final int $$changed;
    /**
     * The fourth constructor argument, passed to ProductDetailsGrid as its fourth parameter with
     * no flag handling.
     */
    public final int $$changed1;
    public final ComposableLambdaImpl configuration;
    public final ComposableLambdaImpl content;
    public final Function2 header;
    public final ArrayList items;
    public final Modifier modifier;
    public final Product onAction;
    public final ProductDetailsScreenConfiguration onClick;
    public final Program state;

    public ProductDetailsProgramContent(Modifier modifier, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, ArrayList list, int i, Product product, Program program, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, Function2 function2, int i2) {
        this.modifier = modifier;
        this.onClick = productDetailsScreenConfiguration;
        this.items = list;
        this.$$changed1 = i;
        this.onAction = product;
        this.state = program;
        this.configuration = composableLambdaImpl;
        this.content = composableLambdaImpl2;
        this.header = function2;
        // The last constructor int; invoke sets its bit 0, so 8 reaches ProductDetailsGrid as
        // updateChangedFlags(9).
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      Composer composer = (Composer) _composer;
      ((Integer) _changed).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      ProductDetailsScreenConfiguration productDetailsScreenConfiguration = this.onClick;
      ArrayList list = this.items;
      ComposableLambdaImpl composableLambdaImpl = this.configuration;
      ComposableLambdaImpl composableLambdaImpl2 = this.content;
      Function2 function2 = this.header;
      // The unadjusted $$changed1 sits between the list and the Product, the same slot the
      // constructor takes it in, so the two ints must not be swapped.
      ProductDetailsScreenKt.ProductDetailsGrid(this.modifier, productDetailsScreenConfiguration, list, this.$$changed1, this.onAction, this.state, composableLambdaImpl, composableLambdaImpl2, function2, composer, changed);
      return Unit.INSTANCE;
    }
}
