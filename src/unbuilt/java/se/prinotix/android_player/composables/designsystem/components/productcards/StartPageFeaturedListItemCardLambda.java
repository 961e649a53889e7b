/*
 * Stores the arguments of the start page featured list item card and redraws it when the Compose
 * runtime calls invoke with a Composer. No defaults mask is kept, so the card is always called
 * with every parameter given explicitly and just one changed-flag int.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartPageFeaturedListItemCardLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String imageUrl;
    public final String badge;
    /**
     * Plain int passed to the card as is; no range check here.
     */
    public final int count;
    /**
     * Primitive float, so some progress value is always supplied.
     */
    public final float progress;
    public final boolean isSelected;
    public final Function0 onClick;
    /**
     * Only flag int held; bit 0 is set before each replay so Compose runs the body instead of
     * skipping it.
     */
    public final int changedBits;

    public StartPageFeaturedListItemCardLambda(Modifier modifier, String title, String subtitle, String label, String imageUrl, String badge, int count, float progress, boolean isSelected, Function0 onClick, int changedBits) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.imageUrl = imageUrl;
        this.badge = badge;
        this.count = count;
        this.progress = progress;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws NullPointerException if the second argument is null, and does nothing else with
        // it.
        changed.getClass();
        // Ends with the composer and the rebuilt flags, and no defaults argument follows.
        URStartPageFeaturedListItemCardKt.StartPageFeaturedListItemCard(this.modifier, this.title, this.subtitle, this.label, this.imageUrl, this.badge, this.count, this.progress, this.isSelected, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
