/*
 * Replays a URCheckMarkDialogKt.TwoColumnsDialog call when Compose restarts its scope. All nine
 * captured arguments go back in constructor order, followed by the Composer and the changed mask,
 * which has its lowest bit set and passes through updateChangedFlags. No defaults mask is kept, so
 * every parameter of that call is supplied explicitly each time.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckMarkDialogLambda implements Function2 {
    public final Function0 onDismiss;

    public final Section section;

    public final long textColor;

    public final int horizontalPadding;

    public final int verticalPadding;

    public final boolean selected;

    public final long background;

    public final Function1 onSelect;

    /**
     * A second Section kept alongside section. Both are forwarded, and neither is checked for null
     * here.
     */
    public final Section nextSection;

    public final int changed;

    public CheckMarkDialogLambda(Function0 onDismiss, Section section, long textColor, int horizontalPadding, int verticalPadding, boolean selected, long background, Function1 onSelect, Section nextSection, int changed) {
        this.onDismiss = onDismiss;
        this.section = section;
        this.textColor = textColor;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.selected = selected;
        this.background = background;
        this.onSelect = onSelect;
        this.nextSection = nextSection;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Integer argument is unboxed and discarded, so passing null there throws before the
        // dialog is called.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        URCheckMarkDialogKt.TwoColumnsDialog(this.onDismiss, this.section, this.textColor, this.horizontalPadding, this.verticalPadding, this.selected, this.background, this.onSelect, this.nextSection, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
