/*
 * Holds every argument of one URButton call and replays it when Compose restarts the button's
 * scope. invoke ignores the boxed Integer it receives, sets the lowest bit of the stored changed
 * mask and runs it through updateChangedFlags. It passes flags on unchanged, so the same
 * parameters fall back to defaults on each rerun as on the first call.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class URButtonLambda implements Function2 {
    public final String label;

    public final Modifier modifier;

    public final boolean enabled;

    public final Integer iconRes;

    public final float borderWidth;

    public final ButtonColors colors;

    public final Function0 onClick;

    public final int changed;

    public final int flags;

    public final boolean outlined;

    public final float elevation;

    public URButtonLambda(String label, Modifier modifier, boolean enabled, Integer iconRes, float borderWidth, ButtonColors colors, boolean outlined, float elevation, Function0 onClick, int changed, int flags) {
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.borderWidth = borderWidth;
        this.colors = colors;
        this.outlined = outlined;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument must be a non-null Integer. It is unboxed and its value dropped, so
        // a null there throws before URButton runs.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        URButtonKt.URButton(this.label, this.modifier, this.enabled, this.iconRes, this.borderWidth, this.colors, this.outlined, this.elevation, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
