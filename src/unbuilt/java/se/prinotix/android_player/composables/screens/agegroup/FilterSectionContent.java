/*
 * Restart body for the pair of filter buttons: when Compose reruns this scope it calls invoke with
 * a Composer and passes the captured filters, click and select callbacks, button size, three float
 * dimensions and modifier back into FilterButtons. Only the changed mask is recomputed, by setting
 * its low bit and passing it through updateChangedFlags.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Filter;
import se.prinotix.android_player.composables.designsystem.components.IconButtonSize;

public final class FilterSectionContent implements Function2 {
    public final Filter.ValueFilter firstFilter;
    public final Filter.ValueFilter secondFilter;
    public final Function0 onClick;
    public final IconButtonSize buttonSize;
    /**
     * The three floats are stored as raw values and passed in this order as the fifth to seventh
     * arguments; swapping them changes the layout without any type error, because all three share
     * one type.
     */
    public final float firstDimension;
    public final float secondDimension;
    public final float thirdDimension;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final int changed;

    public FilterSectionContent(Filter.ValueFilter firstFilter, Filter.ValueFilter secondFilter, Function0 onClick, IconButtonSize iconButtonSize, float firstDimension, float secondDimension, float thirdDimension, Modifier modifier, Function1 onSelect, int changed) {
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.onClick = onClick;
        this.buttonSize = iconButtonSize;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.thirdDimension = thirdDimension;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Filter.ValueFilter valueFilter = this.firstFilter;
        Filter.ValueFilter otherFilter = this.secondFilter;
        IconButtonSize iconButtonSize = this.buttonSize;
        Modifier modifier = this.modifier;
        Function1 function1 = this.onSelect;
        // The two ValueFilter arguments go first and second in the order given to the constructor,
        // and the composer and flags come last.
        FilterSectionKt.FilterButtons(valueFilter, otherFilter, this.onClick, iconButtonSize, this.firstDimension, this.secondDimension, this.thirdDimension, modifier, function1, composer, flags);
        return Unit.INSTANCE;
    }
}
