/*
 * Composable body that draws one text-based view, chosen by variant: a no-result message, a series
 * title or a product title. Compose calls invoke with the Composer, and the stored text and
 * changed mask are passed on so the chosen composable redraws with the same input.
 */
package se.prinotix.android_player.composables.screens.agegroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.productdetails.InfoHeaderViewKt;

public final class InfoContent implements Function2 {
    public final int variant;
    public final String text;
    public final int changed;

    public InfoContent(String str, int changed, int variant) {
        this.variant = variant;
        this.text = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int selected = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Variant 0 gives NoResultFoundView, 1 gives SeriesTitle, and any other value gives
        // ProductTitle; each branch sets the low bit of the saved changed mask before passing it
        // through updateChangedFlags.
        switch (selected) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NoResultFoundViewKt.NoResultFoundView(this.text, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int seriesFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InfoHeaderViewKt.SeriesTitle(this.text, composer, seriesFlags);
                return Unit.INSTANCE;
            default:
                int productFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InfoHeaderViewKt.ProductTitle(this.text, composer, productFlags);
                return Unit.INSTANCE;
        }
    }
}
