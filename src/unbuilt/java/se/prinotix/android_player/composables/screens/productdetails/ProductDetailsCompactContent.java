/*
 * Restarts the ProductDetailsList composable with everything captured at construction: the
 * modifier, window size class, screen configuration, item list, Product, Program, two composable
 * lambdas and a header Function2. Compose invokes it with a Composer and an Integer mask, and only
 * the stored change mask is adjusted, with bit 0 set before updateChangedFlags.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Product;
import se.ur.android_player.domain.model.Program;

public final class ProductDetailsCompactContent implements Function2 {
    public final int $$changed;
    public final ComposableLambdaImpl configuration;
    public final ComposableLambdaImpl content;
    public final Function2 header;
    public final ArrayList items;
    public final Modifier modifier;
    /**
     * Holds the Product argument, forwarded fifth to ProductDetailsList.
     */
    public final Product onAction;
    /**
     * Holds the screen configuration argument, forwarded third.
     */
    public final ProductDetailsScreenConfiguration onClick;
    /**
     * Holds the Program argument, forwarded sixth.
     */
    public final Program state;
    public final WindowSizeClass windowSizeClass;

    public ProductDetailsCompactContent(Modifier modifier, WindowSizeClass windowSizeClass, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, ArrayList list, Product product, Program program, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, Function2 function2, int i) {
        this.modifier = modifier;
        this.windowSizeClass = windowSizeClass;
        this.onClick = productDetailsScreenConfiguration;
        this.items = list;
        this.onAction = product;
        this.state = program;
        this.configuration = composableLambdaImpl;
        this.content = composableLambdaImpl2;
        this.header = function2;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      Composer composer = (Composer) _composer;
      ((Integer) _changed).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      WindowSizeClass windowSizeClass = this.windowSizeClass;
      ProductDetailsScreenConfiguration productDetailsScreenConfiguration = this.onClick;
      ArrayList list = this.items;
      ComposableLambdaImpl composableLambdaImpl = this.configuration;
      ComposableLambdaImpl composableLambdaImpl2 = this.content;
      Function2 function2 = this.header;
      // The arguments follow the constructor's order, so a change to ProductDetailsList's
      // parameters needs the same change here, in the constructor and at every place that builds
      // this object.
      ProductDetailsScreenKt.ProductDetailsList(this.modifier, windowSizeClass, productDetailsScreenConfiguration, list, this.onAction, this.state, composableLambdaImpl, composableLambdaImpl2, function2, composer, changed);
      return Unit.INSTANCE;
    }
}
