/*
 * Holds the full argument list of URImageKt.URAsyncImage: painter, placeholder, description,
 * modifier, alignment, scale, alpha and color filter. invoke, given a Composer, replays the call
 * with them. The stored effectiveDpi serves only as the changed flags. It gets its lowest bit set
 * and is adjusted by updateChangedFlags on every invoke.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class URAsyncImageLambda implements Function2 {
    public final float alpha;
    /**
     * The painter passed as the first argument.
     */
    public final AsyncImagePainter alphaProvider;
    /**
     * The Alignment passed fifth, after the modifier.
     */
    public final Alignment alphaRef;
    public final ColorFilter colorFilter;
    public final String contentDescription;
    public final ContentScale contentScale;
    /**
     * The changed flags, not a density value.
     */
    public final int effectiveDpi;
    public final Modifier modifier;
    public final ComposableLambdaImpl placeholder;

    /**
     * Each value is stored under its own field and handed on in constructor order, so a field's
     * name does not change which parameter it reaches.
     */
    public URAsyncImageLambda(AsyncImagePainter painter, ComposableLambdaImpl placeholder, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int effectiveDpi) {
        this.alphaProvider = painter;
        this.placeholder = placeholder;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alphaRef = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.effectiveDpi = effectiveDpi;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Recomputed on each invoke from the unchanged field. 2 becomes 3 before the adjustment.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1);
        URImageKt.URAsyncImage(this.alphaProvider, this.placeholder, this.contentDescription, this.modifier, this.alphaRef, this.contentScale, this.alpha, this.colorFilter, composer, flags);
        return Unit.INSTANCE;
    }
}
