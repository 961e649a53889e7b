/*
 * Restarts one of three composables, chosen by variant, with the modifier, enabled flag, payload
 * object and function captured at construction. The first constructor takes a String, a Function0
 * and an explicit variant, 0 for ActionRowButton and 1 for SeasonSelector. The second constructor
 * fixes variant 2 and stores a SwipeToDismissBoxState and a composable lambda for
 * SwipeProductCardBox. payload and onClick have general types, so each branch casts them back.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.mypage.SwipeProductCardBoxKt;

public final class ProductDetailsSlotContent implements Function2 {
    /**
     * Either a String or a SwipeToDismissBoxState, depending on which constructor ran; invoke
     * casts it according to the variant.
     */
    public final Object payload;
    public final int changedFlags;
    public final boolean enabled;
    public final Modifier modifier;
    // Selects which composable invoke restarts
    public final int variant;
    public final Function onClick;

    /**
     * With a variant other than 0 or 1, invoke takes the default branch, which casts the String
     * payload to SwipeToDismissBoxState and throws ClassCastException.
     */
    public ProductDetailsSlotContent(Modifier modifier, String str, boolean z, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.payload = str;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
        this.variant = i2;
    }

    /**
     * Always produces variant 2, so invoke uses the default branch.
     */
    public ProductDetailsSlotContent(Modifier modifier, boolean z, SwipeToDismissBoxState swipeToDismissBoxState, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.variant = 2;
        this.modifier = modifier;
        this.enabled = z;
        this.payload = swipeToDismissBoxState;
        this.onClick = composableLambdaImpl;
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object _composer, Object _changed) {
      switch (this.variant) {
        case 0: {
          Composer composer = (Composer) _composer;
          ((Integer) _changed).getClass();
          // Bit 0 is set before updateChangedFlags, so a mask of 4 becomes updateChangedFlags(5);
          // every branch does the same.
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
          Function0 function0 = (Function0) this.onClick;
          ActionRowKt.ActionRowButton(this.modifier, (String) this.payload, this.enabled, function0, composer, changed);
          return Unit.INSTANCE;
        }
        case 1: {
          Composer composer = (Composer) _composer;
          ((Integer) _changed).getClass();
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
          Function0 function0 = (Function0) this.onClick;
          SeasonSelectorKt.SeasonSelector(this.modifier, (String) this.payload, this.enabled, function0, composer, changed);
          return Unit.INSTANCE;
        }
        // Reached by variant 2 and by any other value outside 0 and 1.
        default: {
          Composer composer = (Composer) _composer;
          ((Integer) _changed).getClass();
          int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
          ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.onClick;
          SwipeProductCardBoxKt.SwipeProductCardBox(this.modifier, this.enabled, ((SwipeToDismissBoxState) this.payload), composableLambdaImpl, composer, changed);
          return Unit.INSTANCE;
        }
      }
    }
}
