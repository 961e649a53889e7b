/*
 * Replays a CheckMarkLabel call when Compose restarts its scope, using the stored selected and
 * enabled flags, label, height and color. Only a changed mask is kept, because the target takes no
 * defaults mask. invoke sets its lowest bit and passes it through updateChangedFlags.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.designsystem.theme.DimensionKt;

public final class CheckMarkSimpleLambda implements Function2 {
    public final boolean selected;

    public final boolean enabled;

    public final String label;

    public final float height;

    public final long color;

    public final int changed;

    public CheckMarkSimpleLambda(boolean selected, boolean enabled, String label, float height, long color, int changed) {
        float touchTargetHeight = DimensionKt.touchTargetHeight;
        float touchTargetHeight2 = DimensionKt.touchTargetHeight;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
        this.height = height;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A null or non-Integer second argument throws at the unboxing, before CheckMarkLabel is
        // called.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        float touchTargetHeight = DimensionKt.touchTargetHeight;
        float touchTargetHeight2 = DimensionKt.touchTargetHeight;
        URCheckMarkDialogKt.CheckMarkLabel(this.selected, this.enabled, this.label, this.height, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
