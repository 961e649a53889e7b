/*
 * Stores every argument of one URCard call and repeats that call when Compose invokes it with a
 * Composer and an Integer. The constructor takes the values in a different order from the fields.
 * invoke passes them to URCard in yet another order, with the two int masks first and the Composer
 * in the middle, so any reordering must keep all three lists in step.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final CardColors colors;
    public final CardElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    /**
     * Takes the masks first, then the border, interaction source, colors, elevation, content,
     * modifier, shape, click callback and enabled flag; each lands in its matching field.
     */
    public CardRecomposeLambda(int changed, int defaults, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, CardColors cardColors, CardElevation cardElevation, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Shape shape, Function0 function0, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = cardColors;
        this.elevation = cardElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.onClick = function0;
        this.content = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is ORed with 1 and passed through updateChangedFlags, which marks the rerun as
        // forced. defaults passes unchanged, and the Integer argument above is cast only so a null
        // or wrong type fails.
        URCardKt.URCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.border, this.interactionSource, this.colors, this.elevation, composer, this.content, this.modifier, this.shape, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
