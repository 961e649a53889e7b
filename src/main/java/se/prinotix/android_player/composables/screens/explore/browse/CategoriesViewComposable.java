/*
 * Captures a selected index, a category list and a selection callback, so Compose can redraw
 * CategoriesView on a restart by calling invoke with a composer. Either mode value leads to the
 * same CategoriesView call with the same arguments, so mode does not change what is drawn.
 */
package se.prinotix.android_player.composables.screens.explore.browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoriesViewComposable implements Function2 {
    public final int mode;
    public final int selectedIndex;
    public final List categories;
    public final Function1 onCategorySelected;
    public final int changedFlags;

    public CategoriesViewComposable(int selectedIndex, List categories, Function1 onCategorySelected, int changedFlags, int mode) {
        this.mode = mode;
        this.selectedIndex = selectedIndex;
        this.categories = categories;
        this.onCategorySelected = onCategorySelected;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changedArg value is only cast, never used; the flags passed on come from
                // changedFlags with bit 0 set to force the rerun, e.g. 4 becomes 5 before
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CategoriesViewKt.CategoriesView(selectedIndex, categories, onCategorySelected, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CategoriesViewKt.CategoriesView(selectedIndex, categories, onCategorySelected, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
