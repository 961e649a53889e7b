/*
 * Replays one of two dialog calls in URCheckMarkDialogKt, the check mark dialog or the one-column
 * dialog, when Compose restarts its scope. Both targets take the same arguments in the same order,
 * so the two branches of invoke differ only in which function they call. The constructor that runs
 * fixes the variant, and Java picks that overload from where the long color sits among the
 * arguments.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckMarkDialogSwitchLambda implements Function2 {

    // 0 = check mark dialog, 1 = one column dialog
    public final int kind;

    public final Section section;

    public final Section otherSection;

    public final int horizontalPadding;

    public final int verticalPadding;

    public final long color;

    public final boolean selected;

    public final long background;

    public final Function0 onDismiss;

    public final Function1 onSelect;

    public final int changed;

    public final int defaults;

    /**
     * Chosen when the color comes after both paddings (int, int, long). It sets kind 0, which
     * calls URCheckMarkDialog.
     */
    public CheckMarkDialogSwitchLambda(Section section, Section otherSection, int horizontalPadding, int verticalPadding, long color, boolean selected, long background, Function0 onDismiss, Function1 onSelect, int changed, int defaults) {
        this.kind = 0;
        this.section = section;
        this.otherSection = otherSection;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.color = color;
        this.selected = selected;
        this.background = background;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Chosen when the color comes before the paddings (long, int, int). It sets kind 1, which
     * calls OneColumnDialog. It stores the same fields as the other constructor, and only kind
     * differs.
     */
    public CheckMarkDialogSwitchLambda(Section section, Section otherSection, long color, int horizontalPadding, int verticalPadding, boolean selected, long background, Function0 onDismiss, Function1 onSelect, int changed, int defaults) {
        this.kind = 1;
        this.section = section;
        this.otherSection = otherSection;
        this.color = color;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.selected = selected;
        this.background = background;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        // Any kind other than 0 goes to OneColumnDialog, and the constructors only ever set 0 or
        // 1.
        switch (kind) {
            case 0:
                ((Integer) o1).intValue();
                // The arguments follow the target's order, not field order: the two paddings, the
                // changed mask with bit 0 set via updateChangedFlags, defaults, the two colors,
                // the Composer, the two callbacks, both sections, and selected last.
                URCheckMarkDialogKt.URCheckMarkDialog(this.horizontalPadding, this.verticalPadding, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.color, this.background, composer, this.onDismiss, this.onSelect, this.section, this.otherSection, this.selected);
                return Unit.INSTANCE;
            default:
                ((Integer) o1).intValue();
                URCheckMarkDialogKt.OneColumnDialog(this.horizontalPadding, this.verticalPadding, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.color, this.background, composer, this.onDismiss, this.onSelect, this.section, this.otherSection, this.selected);
                return Unit.INSTANCE;
        }
    }
}
