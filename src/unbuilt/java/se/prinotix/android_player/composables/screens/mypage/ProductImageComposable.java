/*
 * Reruns one of two size-driven composables: mode 0 draws SwipeActionBackground, and any other
 * mode draws progressBarOverlay from the product details package. Only the float size and the flag
 * word are passed on.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.prinotix.android_player.composables.screens.productdetails.ImageLayoutKt;

public final class ProductImageComposable implements Function2 {
    public final int mode;
    public final float size;
    public final int changedFlags;

    public ProductImageComposable(float size, int changedFlags, int mode) {
        this.mode = mode;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches build the same flags: the stored changedFlags with bit 0 set, then
                // updateChangedFlags; for example, 2 becomes 3 before that call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SwipeProductCardBoxKt.SwipeActionBackground(size, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ImageLayoutKt.progressBarOverlay(size, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
