/*
 * Replays a URCircularLoader call with a stored size, color and stroke width when invoked with a
 * Composer. The stored changed flags get bit 0 set and pass through updateChangedFlags.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularLoaderLambda implements Function2 {
    public final float size;
    public final long color;
    public final float strokeWidth;
    public final int changedFlags;

    /**
     * The parameter order (size, strokeWidth, flags, color) differs from the order
     * URCircularLoader expects (size, color, strokeWidth). Callers must pass values in this
     * constructor order.
     */
    public CircularLoaderLambda(float size, float strokeWidth, int changedFlags, long color) {
        this.size = size;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        Composer composer = (Composer) firstValue;
        ((Number) secondValue).getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long color = this.color;
        float strokeWidth = this.strokeWidth;
        URCircularLoaderKt.URCircularLoader(this.size, color, strokeWidth, composer, $changed);
        return Unit.INSTANCE;
    }
}
