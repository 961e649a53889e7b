/*
 * Holds the arguments for one of three product-detail composables and replays them when invoked
 * with a Composer. Variant 0 calls CardImageLayout, variant 1 calls ActionRow and variant 2 calls
 * PlayButton. The constructor used decides the variant and what the three generic slots first,
 * second and third hold. invoke switches on the variant, casts those slots back, and passes the
 * stored changed flags (bit 0 set, then updated) along with the default mask, which is passed
 * untouched.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Availability;
import se.prinotix.android_player.composables.screens.productdetails.ActionRowKt;
import se.prinotix.android_player.composables.screens.productdetails.PlayButtonKt;

public final class ProductCardContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0, 1 or 2. invoke treats any value other than 0 or 1 as the
     * PlayButton case.
     */
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    /**
     * The meaning of the three slots depends on the variant. Variant 0 stores a Float, an
     * Availability and a CardImageLayoutSize. Variant 1 stores two Function0 callbacks and a
     * Function1. Variant 2 stores an AnnotatedString, ButtonColors and a Function0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int $changed;
    public final int $default;

    /**
     * ActionRow variant: the two Function0 values and the Function1 go into first, second and
     * third in that order.
     */
    public ProductCardContentLambda(Modifier modifier, String text, boolean enabled, Function0 first, Function0 second, Function1 third, int $changed, int $default) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.$changed = $changed;
        this.$default = $default;
    }

    /**
     * PlayButton variant. The AnnotatedString label sits in first and the ButtonColors in second,
     * so invoke must cast them back in this order.
     */
    public ProductCardContentLambda(String text, AnnotatedString first, boolean enabled, Modifier modifier, ButtonColors second, Function0 third, int $changed, int $default) {
        this.variant = 2;
        this.text = text;
        this.first = first;
        this.enabled = enabled;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.$changed = $changed;
        this.$default = $default;
    }

    /**
     * CardImageLayout variant. The Float is boxed, so it may be null when handed back to
     * CardImageLayout.
     */
    public ProductCardContentLambda(String text, Float first, boolean enabled, Availability second, Modifier modifier, CardImageLayoutSize third, int $changed, int $default) {
        this.variant = 0;
        this.text = text;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) firstValue;
                ((Number) secondValue).getClass();
                // In each branch the runtime changed value is only null-checked. The stored
                // $changed gets bit 0 set before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CardImageLayoutSize size = (CardImageLayoutSize) this.third;
                int $default = this.$default;
                // The argument order here follows CardImageLayout: text, the Float, enabled,
                // Availability, modifier, size.
                CardImageLayoutKt.CardImageLayout(this.text, (Float) this.first, this.enabled, (Availability) this.second, this.modifier, size, composer, changed, $default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) firstValue;
                ((Number) secondValue).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function1 = (Function1) this.third;
                int $default = this.$default;
                // ActionRow takes the modifier first, unlike the other two calls.
                ActionRowKt.ActionRow(this.modifier, this.text, this.enabled, (Function0) this.first, (Function0) this.second, function1, composer, changed, $default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) firstValue;
                ((Number) secondValue).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function0 function0 = (Function0) this.third;
                int $default = this.$default;
                // Variant 2 reaches this default branch. Any unexpected variant would also land
                // here and fail on the casts unless the slots hold these types.
                PlayButtonKt.PlayButton(this.text, (AnnotatedString) this.first, this.enabled, this.modifier, (ButtonColors) this.second, function0, composer, changed, $default);
                return Unit.INSTANCE;
            }
        }
    }
}
