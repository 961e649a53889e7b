/*
 * Stores the arguments of one CardIcon call (a modifier, an icon int, two long values, a float
 * size) and repeats it when invoked with a Composer and an Integer.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExternalLinkCardRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final long secondaryColor;
    public final float size;
    public final int icon;
    public final int changed;

    public ExternalLinkCardRecomposeLambda(Modifier modifier, int icon, long color, long secondaryColor, float size, int changed) {
        this.modifier = modifier;
        this.icon = icon;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.size = size;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // CardIcon takes no defaults mask, so only changed is passed, after being ORed with 1 and
        // run through updateChangedFlags.
        URExternalLinkCardKt.CardIcon(this.modifier, this.icon, this.color, this.secondaryColor, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
