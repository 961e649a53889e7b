/*
 * Captures every argument of the detailed horizontal product card, including image, availability,
 * six text lines, progress and an interaction source, and draws the card again when the Compose
 * runtime calls invoke with a Composer. Two changed-flag ints are kept because the parameter count
 * exceeds what one int describes. Only the first mask gets bit 0 set, both are rebuilt by
 * updateChangedFlags, and the defaults mask is forwarded as is.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Availability;
import se.ur.android_player.domain.model.BadgeType;
import se.ur.android_player.domain.model.Image;

public final class HorizontalProductCardDetailedLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Image image;
    public final Availability availability;
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final String quaternaryText;
    public final String quinaryText;
    public final String senaryText;
    public final BadgeType badgeType;
    /**
     * Primitive float, so a progress value is always present; no range is checked here.
     */
    public final float progress;
    public final boolean isSelected;
    public final boolean isFocused;
    /**
     * Index passed through to the card unchanged; nothing here validates it.
     */
    public final int itemIndex;
    public final boolean isEnabled;
    /**
     * The same instance reaches the card on every replay from this object, since it is stored once
     * at construction.
     */
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    /**
     * First changed-flag int; bit 0 is ORed in on replay to force the body to run.
     */
    public final int changedBits;
    /**
     * Changed flags for the later parameters; rebuilt but not forced.
     */
    public final int changedBits2;
    /**
     * Which parameters take defaults; forwarded without change.
     */
    public final int defaultsBits;

    public HorizontalProductCardDetailedLambda(String title, String subtitle, Image image, Availability availability, Modifier modifier, String primaryText, String secondaryText, String tertiaryText, String quaternaryText, String quinaryText, String senaryText, BadgeType badgeType, float progress, boolean isSelected, boolean isFocused, int itemIndex, boolean isEnabled, MutableInteractionSource interactionSource, Function0 onClick, int changedBits, int changedBits2, int defaultsBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.availability = availability;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
        this.badgeType = badgeType;
        this.progress = progress;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.itemIndex = itemIndex;
        this.isEnabled = isEnabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws NullPointerException if the second argument is null; otherwise unused.
        changed.getClass();
        // Both masks are rebuilt inline, and the composer goes between onClick and the masks to
        // match the card's parameter order.
        URHorizontalProductCardKt.URHorizontalProductCard(this.title, this.subtitle, this.image, this.availability, this.modifier, this.primaryText, this.secondaryText, this.tertiaryText, this.quaternaryText, this.quinaryText, this.senaryText, this.badgeType, this.progress, this.isSelected, this.isFocused, this.itemIndex, this.isEnabled, this.interactionSource, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2), this.defaultsBits);
        return Unit.INSTANCE;
    }
}
