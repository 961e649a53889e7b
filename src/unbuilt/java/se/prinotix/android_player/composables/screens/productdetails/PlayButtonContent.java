/*
 * Restarts the LoaderAnimation composable with its captured modifier and color value, passing the
 * stored change mask through updateChangedFlags with bit 0 set.
 */
package se.prinotix.android_player.composables.screens.productdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayButtonContent implements Function2 {
    public final int $$changed;
    public final long color;
    public final Modifier modifier;

    public PlayButtonContent(Modifier modifier, long j, int i) {
        this.modifier = modifier;
        this.color = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PlayButtonKt.LoaderAnimation(this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
