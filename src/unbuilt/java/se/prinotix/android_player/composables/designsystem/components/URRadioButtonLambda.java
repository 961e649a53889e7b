/*
 * Holds the arguments of URRadioButtonKt.URRadioButton and replays that call when invoked with a
 * Composer. The label, two booleans, modifier, click action, a long and a float pass through in
 * constructor order. Only flags is adjusted, by setting its lowest bit and applying
 * updateChangedFlags. mask is passed last untouched.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class URRadioButtonLambda implements Function2 {
    /**
     * A long passed sixth, after the second boolean.
     */
    public final long colorFilter;
    /**
     * A boolean passed fifth, after onClick. It is not a density value.
     */
    public final boolean effectiveDpi;
    public final int flags;
    /**
     * The boolean passed second, right after the label.
     */
    public final boolean isHovered;
    public final String label;
    public final int mask;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * The float passed seventh, just before the Composer.
     */
    public final float stateHeight;

    public URRadioButtonLambda(String label, boolean isHovered, Modifier modifier, Function0 onClick, boolean effectiveDpi, long colorFilter, float stateHeight, int flags, int mask) {
        this.label = label;
        this.isHovered = isHovered;
        this.modifier = modifier;
        this.onClick = onClick;
        this.effectiveDpi = effectiveDpi;
        this.colorFilter = colorFilter;
        this.stateHeight = stateHeight;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 turns 4 (binary 100) into 5 (binary 101) before updateChangedFlags adjusts it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // mask follows the adjusted flags as the final argument, exactly as stored.
        URRadioButtonKt.URRadioButton(this.label, this.isHovered, this.modifier, this.onClick, this.effectiveDpi, this.colorFilter, this.stateHeight, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
