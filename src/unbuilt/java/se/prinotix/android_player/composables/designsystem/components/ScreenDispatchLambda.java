/*
 * Replays one of four composables. Id 0 calls BottomSheetWithState, 1 calls TwoPaneLayout, 2 calls
 * GridView, and any other id calls CategoryHeaderBlock. Two untyped slots, param1 and param2, take
 * the types each branch casts them to. Ids 0 to 2 treat changedBits as the changed flags and
 * stateHeight as a plain first argument. The default branch reverses this.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.productdetails.ProductDetailsScreenKt;
import se.prinotix.android_player.composables.screens.productlisting.ProductListingScreenKt;
import se.prinotix.android_player.composables.screens.startpage.blocks.CategoryHeaderBlockKt;

public final class ScreenDispatchLambda implements Function2 {
    /**
     * For ids 0 to 2 this gets the lowest bit set and goes through updateChangedFlags. For the
     * default branch it is passed last, unchanged.
     */
    public final int changedBits;
    public final int id;
    /**
     * A ComposableLambdaImpl for ids 0 and 1, a Function1 for id 2 and a Modifier for the default
     * branch.
     */
    public final Object param1;
    /**
     * A Function0 for ids 0 and 3, a ComposableLambdaImpl for id 1 and LazyPagingItems for id 2.
     */
    public final Object param2;
    /**
     * For the default branch this is the changed flags. 4 becomes 5 once its lowest bit is set.
     */
    public final int stateHeight;

    /**
     * Fixes id 3, which the switch handles in its default branch with CategoryHeaderBlock.
     */
    public ScreenDispatchLambda(Modifier modifier, Function0 action, int stateHeight, int changedBits) {
        this.id = 3;
        this.param1 = modifier;
        this.param2 = action;
        this.stateHeight = stateHeight;
        this.changedBits = changedBits;
    }


    /**
     * Fixes id 1. first and second reach TwoPaneLayout in the same order.
     */
    public ScreenDispatchLambda(int stateHeight, ComposableLambdaImpl first, ComposableLambdaImpl second, int changedBits) {
        this.id = 1;
        this.stateHeight = stateHeight;
        this.param1 = first;
        this.param2 = second;
        this.changedBits = changedBits;
    }

    /**
     * Takes param2 before param1, while ids 0 and 2 pass param2 to their callee ahead of param1.
     * Because id is free, the caller must match the slot types to the branch.
     */
    public ScreenDispatchLambda(int stateHeight, Object param2, Function param1, int changedBits, int id) {
        this.id = id;
        this.stateHeight = stateHeight;
        this.param2 = param2;
        this.param1 = param1;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // param2, the Function0, goes before param1, the composable lambda, which reverses
                // their field order.
                URModalBottomSheetKt.BottomSheetWithState(this.stateHeight, (Function0) this.param2, (ComposableLambdaImpl) this.param1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ProductDetailsScreenKt.TwoPaneLayout(this.stateHeight, (ComposableLambdaImpl) this.param1, (ComposableLambdaImpl) this.param2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The paging items in param2 precede the Function1 in param1.
                ProductListingScreenKt.GridView(this.stateHeight, (LazyPagingItems) this.param2, (Function1) this.param1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            // Covers id 3 and any id above 2 or below 0.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // stateHeight supplies the changed bits here, and changedBits is passed last
                // without adjustment.
                CategoryHeaderBlockKt.CategoryHeaderBlock((Modifier) this.param1, (Function0) this.param2, composer, RecomposeScopeImplKt.updateChangedFlags(this.stateHeight | 1), this.changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
