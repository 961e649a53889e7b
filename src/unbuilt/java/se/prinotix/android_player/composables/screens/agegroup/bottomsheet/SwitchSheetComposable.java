/*
 * Keeps two boolean filters, a spacing, a modifier and two toggle callbacks, so Compose can rerun
 * switchSheetContent with a new composer. invoke passes everything through in constructor order
 * and adds two flag words. The first word is changedFlags with bit 0 forced and converted by
 * updateChangedFlags. The second is extraFlags exactly as received.
 */
package se.prinotix.android_player.composables.screens.agegroup.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Filter;

public final class SwitchSheetComposable implements Function2 {
    public final Filter.BooleanFilter firstFilter;
    public final Filter.BooleanFilter secondFilter;
    public final float spacing;
    public final Modifier modifier;
    public final Function0 onFirstToggle;
    public final Function0 onSecondToggle;
    public final int changedFlags;
    /**
     * Second flag word, forwarded to switchSheetContent untouched; unlike changedFlags, it gets no
     * bit set and does not pass through updateChangedFlags.
     */
    public final int extraFlags;

    public SwitchSheetComposable(Filter.BooleanFilter firstFilter, Filter.BooleanFilter secondFilter, float spacing, Modifier modifier, Function0 onFirstToggle, Function0 onSecondToggle, int changedFlags, int extraFlags) {
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.spacing = spacing;
        this.modifier = modifier;
        this.onFirstToggle = onFirstToggle;
        this.onSecondToggle = onSecondToggle;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast; the rerun's flags derive from changedFlags, e.g. 8 becomes 9
        // before conversion.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Filter.BooleanFilter first = firstFilter;
        Filter.BooleanFilter second = secondFilter;
        Function0 secondToggle = onSecondToggle;
        int defaultFlags = extraFlags;
        SwitchSheetContentKt.switchSheetContent(first, second, spacing, modifier, onFirstToggle, secondToggle, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
