/*
 * Keeps the arguments of the featured single card with text alignment and redraws it when the
 * Compose runtime calls invoke with a Composer. Two changed-flag ints travel with the values
 * because the card takes more parameters than one int covers, and both are rebuilt on each replay.
 * The defaults mask is forwarded unchanged, and every other value is the one captured when the
 * instance was built.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.TextAlignment;

public final class FeaturedSingleCardAlignedLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String label;
    /**
     * Passed to the card as given; nothing here checks that it is positive.
     */
    public final int maxLines;
    public final Modifier modifier;
    public final String imageUrl;
    public final String actionText;
    public final TextAlignment textAlignment;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function0 onClick;
    /**
     * First group of changed flags; gets bit 0 set so the replayed call is forced to run.
     */
    public final int changedBits;
    /**
     * Flags for the remaining parameters, rebuilt without the force bit.
     */
    public final int changedBits2;
    /**
     * Which parameters use their defaults; forwarded untouched.
     */
    public final int defaultsBits;

    public FeaturedSingleCardAlignedLambda(String title, String subtitle, String description, String label, int maxLines, Modifier modifier, String imageUrl, String actionText, TextAlignment textAlignment, boolean isSelected, boolean isEnabled, Function0 onClick, int changedBits, int changedBits2, int defaultsBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.actionText = actionText;
        this.textAlignment = textAlignment;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Dereferences the second argument only to throw on null.
        changed.getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        // The composer sits after onClick and before the two rebuilt masks and the defaults mask,
        // matching the card's signature.
        URFeaturedSingleCardKt.featuredSingleCard(this.title, this.subtitle, this.description, this.label, this.maxLines, this.modifier, this.imageUrl, this.actionText, this.textAlignment, this.isSelected, this.isEnabled, this.onClick, (Composer) composer, updatedChanged, updatedChanged2, this.defaultsBits);
        return Unit.INSTANCE;
    }
}
