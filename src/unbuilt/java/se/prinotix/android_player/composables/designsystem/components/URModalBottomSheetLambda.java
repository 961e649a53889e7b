/*
 * Holds the arguments of URModalBottomSheetKt.ModalSheet: the sheet state, an int, the dismiss and
 * hide callbacks and the content lambda. invoke replays the call with them. effectiveDpi is the
 * changed flags and mask is passed last unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class URModalBottomSheetLambda implements Function2 {
    public final ComposableLambdaImpl content;
    /**
     * The changed flags. Its lowest bit is set on each invoke, so 0 becomes 1, before
     * updateChangedFlags.
     */
    public final int effectiveDpi;
    /**
     * Passed to ModalSheet as its final argument with no adjustment.
     */
    public final int mask;
    public final Function0 onDismiss;
    public final Function0 onHide;
    public final SheetState sheetState;
    /**
     * A plain int passed second, right after the sheet state.
     */
    public final int stateHeight;

    public URModalBottomSheetLambda(SheetState sheetState, int stateHeight, Function0 onDismiss, Function0 onHide, ComposableLambdaImpl content, int effectiveDpi, int mask) {
        this.sheetState = sheetState;
        this.stateHeight = stateHeight;
        this.onDismiss = onDismiss;
        this.onHide = onHide;
        this.content = content;
        this.effectiveDpi = effectiveDpi;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // onDismiss and onHide keep their constructor order, so swapping them at construction
        // swaps their roles in ModalSheet.
        URModalBottomSheetKt.ModalSheet(this.sheetState, this.stateHeight, this.onDismiss, this.onHide, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.mask);
        return Unit.INSTANCE;
    }
}
