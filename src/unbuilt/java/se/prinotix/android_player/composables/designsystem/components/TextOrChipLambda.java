/*
 * Replays one of three composables that each take two strings. Id 0 calls ProductMetaRow, id 1
 * calls URChipButton, and any other id calls futureStartOverlay. Every branch passes the strings
 * in stored order, with changedBits given its lowest bit and run through updateChangedFlags.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.designsystem.components.buttons.URChipButtonKt;
import se.prinotix.android_player.composables.screens.productdetails.ImageLayoutKt;

public final class TextOrChipLambda implements Function2 {
    /**
     * The changed flags shared by all three branches. Setting the lowest bit turns 8 into 9 before
     * updateChangedFlags adjusts it.
     */
    public final int changedBits;
    public final int id;
    public final String param1;
    public final String param2;

    /**
     * The id alone picks the composable. Both strings are stored and passed the same way for each
     * id.
     */
    public TextOrChipLambda(String param1, String param2, int changedBits, int id) {
        this.id = id;
        this.param1 = param1;
        this.param2 = param2;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                ((Integer) changedArg).getClass();
                URProductMetaTextKt.ProductMetaRow(this.param1, this.param2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                URChipButtonKt.URChipButton(this.param1, this.param2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // The only branch that unboxes with intValue instead of getClass. It still discards
            // the value, and a null argument throws.
            default:
                ((Integer) changedArg).intValue();
                ImageLayoutKt.futureStartOverlay(this.param1, this.param2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
