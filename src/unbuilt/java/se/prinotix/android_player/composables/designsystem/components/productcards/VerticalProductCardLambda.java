/*
 * Holds a Product with display flags and redraws the product-based vertical card when the Compose
 * runtime calls invoke with a Composer. The captured values, one changed-flag int with bit 0
 * forced, and a defaults mask are passed in the card's parameter order.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.BadgeType;
import se.ur.android_player.domain.model.Product;

public final class VerticalProductCardLambda implements Function2 {
    public final Product product;
    public final Modifier modifier;
    public final boolean isFeatured;
    public final BadgeType badgeType;
    /**
     * Boxed Float, so null is a storable value and is forwarded unchanged.
     */
    public final Float rating;
    public final boolean isSelected;
    public final boolean isFocused;
    public final boolean isEnabled;
    /**
     * Passed to the card like the other booleans; nothing here acts on it.
     */
    public final boolean isVisible;
    public final Function0 onClick;
    /**
     * Changed flags; ORing 1 forces the replayed card body to run.
     */
    public final int changedBits;
    /**
     * Defaults mask handed on untouched.
     */
    public final int defaultsBits;

    public VerticalProductCardLambda(Product product, Modifier modifier, boolean isFeatured, BadgeType badgeType, Float rating, boolean isSelected, boolean isFocused, boolean isEnabled, boolean isVisible, Function0 onClick, int changedBits, int defaultsBits) {
        this.product = product;
        this.modifier = modifier;
        this.isFeatured = isFeatured;
        this.badgeType = badgeType;
        this.rating = rating;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only guards against a null second argument.
        changed.getClass();
        // updateChangedFlags rebuilds the mask after the force bit is set, and the defaults mask
        // comes last.
        URVerticalProductCardKt.URVerticalProductCardForProduct(this.product, this.modifier, this.isFeatured, this.badgeType, this.rating, this.isSelected, this.isFocused, this.isEnabled, this.isVisible, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
        return Unit.INSTANCE;
    }
}
