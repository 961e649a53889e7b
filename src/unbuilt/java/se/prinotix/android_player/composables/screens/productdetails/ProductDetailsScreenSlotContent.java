/*
 * Restarts the ProductDetailsView composable with the modifier, window size class, screen
 * configuration, ProductDetailsState, two Function1 callbacks and two composable lambdas captured
 * at construction. When Compose calls it with a Composer and an Integer mask, the stored change
 * mask gets bit 0 set and goes through updateChangedFlags, and the values go on in constructor
 * order.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.productdetails.state.ProductDetailsState;

public final class ProductDetailsScreenSlotContent implements Function2 {
    public final int $$changed;
    public final ProductDetailsScreenConfiguration configuration;
    public final ComposableLambdaImpl content;
    public final Function1 header;
    public final Modifier modifier;
    /**
     * The second Function1 argument, forwarded sixth, right after header; swapping the two
     * callbacks at construction would compile and would swap them in the view too.
     */
    public final Function1 onNavigate;
    /**
     * Holds the ProductDetailsState argument, forwarded fourth.
     */
    public final ProductDetailsState onAction;
    /**
     * Holds the first ComposableLambdaImpl argument, forwarded ahead of content.
     */
    public final ComposableLambdaImpl state;
    public final WindowSizeClass windowSizeClass;

    public ProductDetailsScreenSlotContent(Modifier modifier, WindowSizeClass windowSizeClass, ProductDetailsScreenConfiguration productDetailsScreenConfiguration, ProductDetailsState productDetailsState, Function1 function1, Function1 function12, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, int i) {
        this.modifier = modifier;
        this.windowSizeClass = windowSizeClass;
        this.configuration = productDetailsScreenConfiguration;
        this.onAction = productDetailsState;
        this.header = function1;
        this.onNavigate = function12;
        this.state = composableLambdaImpl;
        this.content = composableLambdaImpl2;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      Composer composer = (Composer) _composer;
      ((Integer) _changed).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      WindowSizeClass windowSizeClass = this.windowSizeClass;
      ProductDetailsScreenConfiguration productDetailsScreenConfiguration = this.configuration;
      ComposableLambdaImpl composableLambdaImpl = this.state;
      ComposableLambdaImpl composableLambdaImpl2 = this.content;
      ProductDetailsScreenKt.ProductDetailsView(this.modifier, windowSizeClass, productDetailsScreenConfiguration, this.onAction, this.header, this.onNavigate, composableLambdaImpl, composableLambdaImpl2, composer, changed);
      return Unit.INSTANCE;
    }
}
