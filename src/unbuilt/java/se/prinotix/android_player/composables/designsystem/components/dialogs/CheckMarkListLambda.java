/*
 * Replays an OptionList call from the check mark dialog code when Compose restarts its scope. It
 * forwards the captured items, color, enabled flag, modifier, elevation, background color and
 * selection callback. The changed mask gets its lowest bit set and goes through
 * updateChangedFlags, and defaults is passed as stored, so the same parameters fall back to
 * defaults on each rerun.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckMarkListLambda implements Function2 {
    /**
     * Forwarded as given. This class neither copies nor inspects the list.
     */
    public final List items;

    public final long color;

    public final boolean enabled;

    public final Modifier modifier;

    public final float elevation;

    public final long backgroundColor;

    public final Function1 onSelect;

    public final int changed;

    public final int defaults;

    public CheckMarkListLambda(List items, long color, boolean enabled, Modifier modifier, float elevation, long backgroundColor, Function1 onSelect, int changed, int defaults) {
        this.items = items;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Needs the Composer first and a boxed Integer second. The Integer is unboxed and ignored,
        // so a null or non-Integer there throws.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        URCheckMarkDialogKt.OptionList(this.items, this.color, this.enabled, this.modifier, this.elevation, this.backgroundColor, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
