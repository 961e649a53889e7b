/*
 * Replays one of three composable calls for a restarted Compose scope: a filter chip button, a
 * text button or the radio button sheet content. The fields are shared across the variants, so
 * items, extra and onClick hold different types depending on kind, and invoke casts each back
 * before the call. The changed mask gets its lowest bit set and goes through updateChangedFlags,
 * while defaults is forwarded unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.RadioButtonSheetContentKt;

public final class FilterTextRadioLambda implements Function2 {

    // 0 = filter chip button, 1 = text button, 2 = radio button sheet content
    public final int kind;

    public final Object items;

    public final float size;

    public final Function onClick;

    public final int changed;

    public final int defaults;

    public final Object extra;

    /**
     * The caller picks kind here, and extra must match it: kind 0 expects a Modifier and kind 1 an
     * Integer, since invoke casts extra to those types. A kind outside 0 and 1 would send the
     * String label into the List cast of the default branch, which throws.
     */
    public FilterTextRadioLambda(String label, Object extra, float size, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.items = label;
        this.extra = extra;
        this.size = size;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The sheet variant always sets kind to 2. It stores a Function1 callback, which only the
     * default branch casts back.
     */
    public FilterTextRadioLambda(List items, float size, Modifier modifier, Function1 onClick, int changed, int defaults) {
        this.kind = 2;
        this.items = items;
        this.size = size;
        this.extra = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                URFilterChipButtonKt.URFilterChipButton((String) this.items, (Modifier) this.extra, this.size, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                URTextButtonKt.URTextButton((String) this.items, (Integer) this.extra, this.size, (Function0) this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o1).intValue();
                RadioButtonSheetContentKt.radioButtonSheetContent((List) this.items, this.size, (Modifier) this.extra, (Function1) this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
