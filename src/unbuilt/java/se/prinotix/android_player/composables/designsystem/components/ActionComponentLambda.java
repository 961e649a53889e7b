/*
 * Replays one of three composables with the same stored arguments: an int, an int of changed flags
 * and a Function0. The id selects SheetHeader for 0, UROutlinedButton for 1 and InformationRow for
 * any other value. Every branch passes the arguments in the same order: selected, adjusted flags,
 * the Composer, then colorFilter.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.designsystem.components.buttons.UROutlinedButtonKt;
import se.prinotix.android_player.composables.screens.settings.appsettings.InformationRowKt;

public final class ActionComponentLambda implements Function2 {
    public final Function0 colorFilter;
    public final int effectiveDpi;
    public final int id;
    public final int selected;

    /**
     * Always sets id 0, so instances built here render SheetHeader.
     */
    public ActionComponentLambda(int selected, int effectiveDpi, Function0 colorFilter) {
        this.id = 0;
        this.colorFilter = colorFilter;
        this.selected = selected;
        this.effectiveDpi = effectiveDpi;
    }

    /**
     * Any id other than 0 or 1 reaches the default branch and renders InformationRow.
     */
    public ActionComponentLambda(int selected, Function0 colorFilter, int effectiveDpi, int id) {
        this.id = id;
        this.selected = selected;
        this.colorFilter = colorFilter;
        this.effectiveDpi = effectiveDpi;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            // Case 0 unboxes the Integer with intValue, and the other cases call getClass. The
            // value is discarded either way, and a null or non-Integer argument throws.
            case 0:
                ((Integer) changedArg).intValue();
                // effectiveDpi serves here as the changed flags. Setting the lowest bit turns 4
                // into 5 before updateChangedFlags adjusts it.
                URModalBottomSheetKt.SheetHeader(this.selected, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), (Composer) composerArg, this.colorFilter);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                UROutlinedButtonKt.UROutlinedButton(this.selected, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), (Composer) composerArg, this.colorFilter);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                InformationRowKt.InformationRow(this.selected, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), (Composer) composerArg, this.colorFilter);
                return Unit.INSTANCE;
        }
    }
}
