/*
 * Holds the arguments for one of two product card composables and replays that call when the
 * Compose runtime invokes it with a Composer. The variant field picks the card: 0 draws the
 * portrait card and any other value draws the square card, each with the same title, subtitle,
 * modifier, configuration and click handler.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration;

public final class PortraitOrSquareProductCardLambda implements Function2 {
    /**
     * Only 0 selects the portrait card, so 1, 2 or -1 all end in the square card.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final ScreenConfiguration configuration;
    public final Function0 onClick;
    /**
     * Changed-flag bits for the card's parameters; bit 0 is set on each replay before they are
     * passed on.
     */
    public final int changedBits;
    /**
     * Mask of parameters left at their defaults, passed to either card without change.
     */
    public final int defaultsBits;

    public PortraitOrSquareProductCardLambda(String title, String subtitle, Modifier modifier, ScreenConfiguration configuration, Function0 onClick, int changedBits, int defaultsBits, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.configuration = configuration;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // Dereferences the second argument so a null throws NullPointerException; its
                // value is otherwise unused.
                changed.getClass();
                // ORing 1 sets the lowest flag bit, which Compose reads as a request to run the
                // body rather than skip it, and updateChangedFlags then rebuilds the mask for the
                // call.
                URPortraitProductCardKt.URPortraitProductCard(this.title, this.subtitle, this.modifier, this.configuration, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                URSquareProductCardKt.URSquareProductCard(this.title, this.subtitle, this.modifier, this.configuration, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
                return Unit.INSTANCE;
        }
    }
}
