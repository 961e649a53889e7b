/*
 * Binds one Category to a click callback, so a no-argument click handler can forward that
 * category. invoke passes the stored category to onCategoryClick and returns Unit.
 */
package se.prinotix.android_player.composables.screens.explore.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.domain.model.Category;

public final class CategoryClickAction implements Function0 {
    public final int mode;
    public final Function1 onCategoryClick;
    public final Category category;

    public CategoryClickAction(Function1 onCategoryClick, Category category, int mode) {
        this.mode = mode;
        this.onCategoryClick = onCategoryClick;
        this.category = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode does not alter the call: both branches forward the same category to the same
        // callback.
        switch (mode) {
            case 0:
                onCategoryClick.invoke(category);
                return Unit.INSTANCE;
            default:
                onCategoryClick.invoke(category);
                return Unit.INSTANCE;
        }
    }
}
