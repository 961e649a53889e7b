/*
 * Keeps the arguments of the featured single card that takes an explicit text style and redraws it
 * when the Compose runtime calls invoke with a Composer. One changed-flag int, with bit 0 forced,
 * and one defaults mask go along with the captured values.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeaturedSingleCardLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final TextStyle textStyle;
    public final String label;
    public final String imageUrl;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function0 onClick;
    /**
     * Changed flags for the card's parameters; bit 0 is set before each replay.
     */
    public final int changedBits;
    /**
     * Defaults mask handed to the card exactly as captured.
     */
    public final int defaultsBits;

    public FeaturedSingleCardLambda(Modifier modifier, String title, String subtitle, TextStyle textStyle, String label, String imageUrl, boolean isSelected, boolean isEnabled, Function0 onClick, int changedBits, int defaultsBits) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.label = label;
        this.imageUrl = imageUrl;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only a null check on the second argument.
        changed.getClass();
        // updateChangedFlags rebuilds the mask after bit 0 is set, and the composer is cast from
        // the first argument.
        URFeaturedSingleCardKt.featuredSingleCardText(this.modifier, this.title, this.subtitle, this.textStyle, this.label, this.imageUrl, this.isSelected, this.isEnabled, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
        return Unit.INSTANCE;
    }
}
