/*
 * Holds a Product with display options such as badge, progress, selection, focus and item index,
 * and redraws the product-based horizontal card when the Compose runtime calls invoke with a
 * Composer. One changed-flag int, forced with bit 0, and one defaults mask travel with the values.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.BadgeType;
import se.ur.android_player.domain.model.Product;

public final class HorizontalProductCardLambda implements Function2 {
    /**
     * The whole product object is handed to the card rather than separate text fields.
     */
    public final Product product;
    public final Modifier modifier;
    public final BadgeType badgeType;
    /**
     * Primitive float, so some progress value is always passed.
     */
    public final float progress;
    public final boolean isSelected;
    public final boolean isFocused;
    public final boolean isEnabled;
    public final int itemIndex;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    /**
     * Changed flags; bit 0 is set on each replay so the card body runs.
     */
    public final int changedBits;
    /**
     * Defaults mask forwarded as is.
     */
    public final int defaultsBits;

    public HorizontalProductCardLambda(Product product, Modifier modifier, BadgeType badgeType, float progress, boolean isSelected, boolean isFocused, boolean isEnabled, int itemIndex, MutableInteractionSource interactionSource, Function0 onClick, int changedBits, int defaultsBits) {
        this.product = product;
        this.modifier = modifier;
        this.badgeType = badgeType;
        this.progress = progress;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.itemIndex = itemIndex;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Null check on the second argument; its value is ignored.
        changed.getClass();
        // The composer is cast from the first argument and placed after onClick, ahead of the
        // rebuilt flags and the defaults mask.
        URHorizontalProductCardKt.URHorizontalProductCardForProduct(this.product, this.modifier, this.badgeType, this.progress, this.isSelected, this.isFocused, this.isEnabled, this.itemIndex, this.interactionSource, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
        return Unit.INSTANCE;
    }
}
