/*
 * Replays a ChaptersDialog call for a restarted Compose scope with the captured list, selected
 * index, window size class, two colors and two callbacks. invoke reads the Composer from its first
 * argument and unboxes and drops the second. It forwards the stored changed mask with its lowest
 * bit set, plus the defaults mask as given.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChaptersDialogLambda implements Function2 {
    public final List items;

    /**
     * Passed through without any check against the size of items.
     */
    public final int selectedIndex;

    public final WindowSizeClass windowSizeClass;

    /**
     * backgroundColor and contentColor are raw longs, the form Compose Color values take across a
     * Java call.
     */
    public final long backgroundColor;

    public final long contentColor;

    public final Function0 onDismiss;

    public final Function1 onSelect;

    public final int changed;

    public final int defaults;

    public ChaptersDialogLambda(List items, int selectedIndex, WindowSizeClass windowSizeClass, long backgroundColor, long contentColor, Function0 onDismiss, Function1 onSelect, int changed, int defaults) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.windowSizeClass = windowSizeClass;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        URChaptersDialogKt.ChaptersDialog(this.items, this.selectedIndex, this.windowSizeClass, this.backgroundColor, this.contentColor, this.onDismiss, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
