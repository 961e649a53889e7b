/*
 * Stores the enabled flag, a click callback and two flag words, so Compose can rerun
 * ChaptersButton with a new composer. Both mode values lead to the identical call with the
 * identical arguments.
 */
package se.prinotix.android_player.composables.screens.mediaplayer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChaptersButtonComposable implements Function2 {
    public final int mode;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public ChaptersButtonComposable(boolean isEnabled, Function0 onClick, int changedFlags, int extraFlags, int mode) {
        this.mode = mode;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Only changedFlags gains bit 0 and passes through updateChangedFlags; extraFlags
                // reaches ChaptersButton as stored, and changedArg is checked only by its cast.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function0 clickCallback = onClick;
                int defaultFlags = extraFlags;
                ChaptersButtonKt.ChaptersButton(isEnabled, clickCallback, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function0 clickCallback = onClick;
                int defaultFlags = extraFlags;
                ChaptersButtonKt.ChaptersButton(isEnabled, clickCallback, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
