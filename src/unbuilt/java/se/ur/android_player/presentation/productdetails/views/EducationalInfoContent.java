/*
 * Re-invokes ProductDetailsEducationalInfoViewKt.Keywords with the item count, options, spacing
 * and selection callback captured at construction, plus the Composer given as the first argument
 * of invoke.
 */
package se.ur.android_player.presentation.productdetails.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EducationalInfoContent implements Function2 {
    public final int $numberOfItems;
    public final List $options;
    public final float $verticalSpacing;
    public final Function1 $onItemSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public EducationalInfoContent(int numberOfItems, List options, float verticalSpacing, Function1 onItemSelect,
            int changed, int defaults) {
        this.$numberOfItems = numberOfItems;
        this.$options = options;
        this.$verticalSpacing = verticalSpacing;
        this.$onItemSelect = onItemSelect;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, so 4 becomes 5 and 5
        // stays 5, while defaultFlags is forwarded unchanged.
        ProductDetailsEducationalInfoViewKt.Keywords(this.$numberOfItems, this.$options, this.$verticalSpacing, this.$onItemSelect, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
