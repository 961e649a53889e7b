/*
 * Stores the arguments of the vertical featured single card with a badge and redraws it when the
 * Compose runtime calls invoke with a Composer. Only the first captured int gets bit 0 set, and
 * both captured ints go through updateChangedFlags before reaching the card. The card call takes
 * two flag ints and no separate defaults mask, so every value it receives comes from the fields.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeaturedSingleCardBadgeLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String imageUrl;
    public final String badge;
    public final boolean isSelected;
    public final String actionText;
    public final boolean isEnabled;
    public final boolean isFeatured;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * Despite its name, invoke treats this as the second changed-flag int, running it through
     * updateChangedFlags; no defaults mask is passed anywhere.
     */
    public final int defaultsBits;

    public FeaturedSingleCardBadgeLambda(Modifier modifier, String title, String subtitle, String label, String imageUrl, String badge, boolean isSelected, String actionText, boolean isEnabled, boolean isFeatured, Function0 onClick, int changedBits, int defaultsBits) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.imageUrl = imageUrl;
        this.badge = badge;
        this.isSelected = isSelected;
        this.actionText = actionText;
        this.isEnabled = isEnabled;
        this.isFeatured = isFeatured;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws NullPointerException on a null second argument; the value is not read.
        changed.getClass();
        // Setting bit 0 makes Compose run the card body on this replay instead of skipping it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultsBits);
        // The composer follows onClick and precedes both rebuilt flag ints, the order the card
        // expects.
        URFeaturedSingleCardKt.featuredSingleCardVertical(this.modifier, this.title, this.subtitle, this.label, this.imageUrl, this.badge, this.isSelected, this.actionText, this.isEnabled, this.isFeatured, this.onClick, (Composer) composer, updatedChanged, updatedChanged2);
        return Unit.INSTANCE;
    }
}
