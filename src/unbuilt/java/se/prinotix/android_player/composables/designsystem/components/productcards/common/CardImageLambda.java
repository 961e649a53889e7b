/*
 * Stores the arguments for one of two composables and replays them when invoked with a Composer.
 * Variant 0 draws CardProgressBar from a float and a Modifier, and variant 1 draws
 * ScreenSizeInfoItem from a String and a float. The constructor chosen fixes the variant, and
 * invoke switches on it, so the stored fields must match that variant's casts.
 */
package se.prinotix.android_player.composables.designsystem.components.productcards.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.settings.appsettings.ScreenSizeInfoScreenKt;

public final class CardImageLambda implements Function2 {
    public final int variant;
    public final float content;
    /**
     * Holds a Modifier in variant 0 but a String label in variant 1, and invoke casts it to match.
     * Changing variant without changing this field's type would throw ClassCastException.
     */
    public final Object modifier;
    public final int changedFlags;

    public CardImageLambda(float content, Modifier modifier, int changedFlags) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public CardImageLambda(String modifier, float content, int changedFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int variant = this.variant;
        Composer composer = (Composer) firstValue;
        Integer changed = (Integer) secondValue;
        // Any variant other than 0 takes the default branch, and only the second constructor,
        // which sets 1, leads there.
        switch (variant) {
            case 0: {
                changed.getClass();
                // The runtime changed value is only null-checked through getClass. The stored
                // flags, with bit 0 ORed in, are what pass through updateChangedFlags.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CardImageLayoutKt.CardProgressBar(this.content, (Modifier) this.modifier, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreenSizeInfoScreenKt.ScreenSizeInfoItem((String) this.modifier, this.content, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
