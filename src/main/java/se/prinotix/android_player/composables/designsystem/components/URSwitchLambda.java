/*
 * Holds the arguments of URSwitchKt.toggleSwitch and replays that call when invoked with a
 * Composer and an Integer. The Integer's value is ignored. The stored flags are adjusted before
 * each call, and mask goes through unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class URSwitchLambda implements Function2 {
    public final boolean effectiveDpi;
    public final boolean enabled;
    public final int flags;
    public final int mask;
    public final Modifier modifier;
    public final Function1 onCheckedChange;

    public URSwitchLambda(boolean effectiveDpi, Modifier modifier, boolean enabled, Function1 onCheckedChange, int flags, int mask) {
        this.effectiveDpi = effectiveDpi;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Neither argument is checked beyond its cast. A non-Integer or null second argument
        // throws before toggleSwitch runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 sets the lowest bit before updateChangedFlags adjusts the value, so flags 6
        // (binary 110) becomes 7 (binary 111). mask is passed last, as stored.
        URSwitchKt.toggleSwitch(this.effectiveDpi, this.modifier, this.enabled, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
