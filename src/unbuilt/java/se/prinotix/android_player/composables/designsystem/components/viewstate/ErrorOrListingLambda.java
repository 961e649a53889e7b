/*
 * Holds the arguments for either an error view or a paged product list, and replays the matching
 * composable when invoked with a Composer. Variant 0 calls URErrorView with an Error and a
 * Function0 retry callback. Variant 1 calls ListView with LazyPagingItems and a Function1. The two
 * int flag fields swap roles between variants, so each constructor's argument order must match how
 * invoke reads them.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.productlisting.ProductListingScreenKt;

public final class ErrorOrListingLambda implements Function2 {
    public final int variant;
    /**
     * An Error in variant 0 or LazyPagingItems in variant 1, cast back in invoke.
     */
    public final Object content;
    public final int index;
    public final Function callback;
    /**
     * In variant 0 this is a plain int argument to URErrorView. In variant 1 it is the changed
     * word that gets bit 0 set.
     */
    public final int flags;
    /**
     * In variant 0 this is the changed word. In variant 1 it is passed unchanged as ListView's
     * last int.
     */
    public final int lastFlags;

    public ErrorOrListingLambda(LazyPagingItems content, int index, Function1 callback, int flags, int lastFlags) {
        this.variant = 1;
        this.content = content;
        this.index = index;
        this.callback = callback;
        this.flags = flags;
        this.lastFlags = lastFlags;
    }

    public ErrorOrListingLambda(se.ur.android_player.domain.model.Error content, int index, int flags, Function0 callback, int lastFlags) {
        this.variant = 0;
        this.content = content;
        this.index = index;
        this.flags = flags;
        this.callback = callback;
        this.lastFlags = lastFlags;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int variant = this.variant;
        Composer composer = (Composer) firstValue;
        Integer changed = (Integer) secondValue;
        switch (variant) {
            case 0: {
                changed.intValue();
                // Bit 0 is ORed into lastFlags here, not flags. For example, lastFlags 8 reaches
                // updateChangedFlags as 9.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.lastFlags | 1);
                URErrorViewKt.URErrorView((se.ur.android_player.domain.model.Error) this.content, this.index, this.flags, (Function0) this.callback, composer, $changed);
                return Unit.INSTANCE;
            }
            // Only variant 1 reaches this branch, because the constructors set only 0 or 1.
            default: {
                changed.getClass();
                // Here flags is the changed word. lastFlags skips updateChangedFlags and goes
                // straight to ListView.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function1 = (Function1) this.callback;
                int i2 = this.lastFlags;
                ProductListingScreenKt.ListView((LazyPagingItems) this.content, this.index, function1, composer, $changed, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
