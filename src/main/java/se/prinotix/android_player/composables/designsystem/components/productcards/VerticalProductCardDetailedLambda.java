/*
 * Captures every argument of the detailed vertical product card and draws the card again with the
 * same values when the Compose runtime calls invoke with a Composer. The card has more parameters
 * than one flag int can describe, so the changed flags come in two ints and both are rebuilt
 * before the call. The defaults mask goes through untouched. Each replay uses the values held at
 * construction, so a new instance is needed for any new value.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Availability;
import se.ur.android_player.domain.model.BadgeType;

public final class VerticalProductCardDetailedLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean isFeatured;
    public final String subtitle;
    public final String description;
    public final String imageUrl;
    public final String badgeText;
    public final BadgeType badgeType;
    public final Availability availability;
    /**
     * Boxed Float rather than float, so null can be stored here and is handed to the card as is.
     */
    public final Float rating;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final String quaternaryText;
    public final String quinaryText;
    public final boolean isSelected;
    public final boolean isFocused;
    public final boolean isEnabled;
    public final Function0 onClick;
    /**
     * Flag bits for the first group of parameters; only this mask gets bit 0 set on replay.
     */
    public final int changedBits;
    /**
     * Flag bits for the parameters that do not fit in the first mask; rebuilt on replay but never
     * given the force bit.
     */
    public final int changedBits2;
    /**
     * Marks which parameters take their default value and is passed on exactly as captured.
     */
    public final int defaultsBits;

    public VerticalProductCardDetailedLambda(String title, Modifier modifier, boolean isFeatured, String subtitle, String description, String imageUrl, String badgeText, BadgeType badgeType, Availability availability, Float rating, String primaryText, String secondaryText, String tertiaryText, String quaternaryText, String quinaryText, boolean isSelected, boolean isFocused, boolean isEnabled, Function0 onClick, int changedBits, int changedBits2, int defaultsBits) {
        this.title = title;
        this.modifier = modifier;
        this.isFeatured = isFeatured;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.badgeText = badgeText;
        this.badgeType = badgeType;
        this.availability = availability;
        this.rating = rating;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fails with NullPointerException on a null second argument; the value itself is never
        // read.
        changed.getClass();
        // Bit 0 of the first mask is the force bit, so setting it here alone makes the card body
        // run instead of being skipped.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        // Argument order must match the card's own parameter order: the eighteen values and
        // onClick, then the composer, both masks, and the defaults last.
        URVerticalProductCardKt.URVerticalProductCard(this.title, this.modifier, this.isFeatured, this.subtitle, this.description, this.imageUrl, this.badgeText, this.badgeType, this.availability, this.rating, this.primaryText, this.secondaryText, this.tertiaryText, this.quaternaryText, this.quinaryText, this.isSelected, this.isFocused, this.isEnabled, this.onClick, (Composer) composer, updatedChanged, updatedChanged2, this.defaultsBits);
        return Unit.INSTANCE;
    }
}
