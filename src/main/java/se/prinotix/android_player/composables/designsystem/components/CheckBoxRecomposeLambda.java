/*
 * Holds the arguments of one URCheckbox call so Compose can run it again. When invoked with a
 * Composer and an Integer, it passes the stored modifier, checked flag and callback back through
 * URCheckbox.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckBoxRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int defaults;

    public CheckBoxRecomposeLambda(Modifier modifier, boolean checked, Function1 function1, int changed, int defaults) {
        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast. A non-Composer first argument, or a null or non-Integer second
        // one, throws before URCheckbox runs; the Integer's value itself is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs the changed mask with 1 and runs it through updateChangedFlags so the repeated call
        // counts as a forced recomposition; defaults is passed on unchanged.
        URCheckBoxKtKt.URCheckbox(this.modifier, this.checked, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
