/*
 * Replays a GradientDivider call with the stored modifier and thickness when Compose restarts its
 * scope. The changed mask has its lowest bit set and goes through updateChangedFlags, and the
 * defaults mask is passed unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientDividerLambda implements Function2 {
    public final float thickness;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    /**
     * Takes modifier before thickness, the order GradientDivider is called with, even though the
     * fields are declared the other way round.
     */
    public GradientDividerLambda(Modifier modifier, float thickness, int changed, int defaults) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        GradientDividerKt.GradientDivider(this.modifier, this.thickness, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
