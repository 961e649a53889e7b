/*
 * Holds the arguments of URImageKt.URImage and replays that call when invoked with a Composer. The
 * image URL, placeholder resource, scale, description and alpha go through in the order the
 * constructor received them. effectiveDpi acts only as the changed flags.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class URImageLambda implements Function2 {
    public final float alpha;
    public final String contentDescription;
    public final ContentScale contentScale;
    /**
     * The changed flags. invoke sets its lowest bit, so 10 becomes 11, and then passes it through
     * updateChangedFlags.
     */
    public final int effectiveDpi;
    public final String imageUrl;
    public final Modifier modifier;
    /**
     * A boxed Integer that is stored and passed without being unboxed here, so a null value
     * reaches URImage as null.
     */
    public final Integer placeholderResId;

    public URImageLambda(Modifier modifier, String imageUrl, Integer placeholderResId, ContentScale contentScale, String contentDescription, float alpha, int effectiveDpi) {
        this.modifier = modifier;
        this.imageUrl = imageUrl;
        this.placeholderResId = placeholderResId;
        this.contentScale = contentScale;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.effectiveDpi = effectiveDpi;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A local copy only. URImage receives the same reference as the field holds.
        String contentDescription = this.contentDescription;
        URImageKt.URImage(this.modifier, this.imageUrl, this.placeholderResId, this.contentScale, contentDescription, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.effectiveDpi | 1));
        return Unit.INSTANCE;
    }
}
