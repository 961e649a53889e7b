/*
 * Replays either URProgressBarKt.progressBar (id 0) or FilterSwitchOptionKt.filterSwitchOption (id
 * 1) from stored arguments. One float and two Object slots change type with the id, and each
 * constructor fixes the id that matches what it stores. Both branches treat effectiveDpi as the
 * changed flags, setting its lowest bit before updateChangedFlags, and pass flags last unchanged.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Filter;
import se.prinotix.android_player.composables.screens.agegroup.bottomsheet.FilterSwitchOptionKt;

public final class ProgressOrFilterLambda implements Function2 {
    /**
     * The first argument to progressBar for id 0, and the second to filterSwitchOption for id 1.
     */
    public final float alpha;
    /**
     * A Size for id 0 and a Function0 for id 1.
     */
    public final Object colorFilter;
    /**
     * The changed flags for both branches. Setting the lowest bit turns 6 into 7 before
     * updateChangedFlags adjusts it.
     */
    public final int effectiveDpi;
    public final int flags;
    public final int id;
    /**
     * A Modifier for id 0 and a Filter.BooleanFilter for id 1.
     */
    public final Object selected;

    /**
     * Always id 1, storing the filter in selected and the action in colorFilter, as the default
     * branch casts them.
     */
    public ProgressOrFilterLambda(Filter.BooleanFilter filter, float alpha, Function0 action, int effectiveDpi, int flags) {
        this.id = 1;
        this.selected = filter;
        this.alpha = alpha;
        this.colorFilter = action;
        this.effectiveDpi = effectiveDpi;
        this.flags = flags;
    }

    /**
     * Always id 0, storing the Modifier in selected and the Size in colorFilter, as the progress
     * branch casts them.
     */
    public ProgressOrFilterLambda(float alpha, Modifier modifier, Size size, int effectiveDpi, int flags) {
        this.id = 0;
        this.alpha = alpha;
        this.selected = modifier;
        this.colorFilter = size;
        this.effectiveDpi = effectiveDpi;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                URProgressBarKt.progressBar(this.alpha, (Modifier) this.selected, (Size) this.colorFilter, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Any id but 0 ends here. The constructors set only 0 or 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FilterSwitchOptionKt.filterSwitchOption((Filter.BooleanFilter) this.selected, this.alpha, (Function0) this.colorFilter, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
