/*
 * Restart callback for the media player dialog composables. Compose calls invoke with a Composer
 * and an Integer when the dialog must be redrawn, and the callback re-runs the composable with the
 * arguments captured at construction. caseIndex 0 and 1 both call showDialog; any other value
 * calls showChaptersDialog with the same view model, window size class and close callback.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaPlayerDialogLambda implements Function2 {

    /**
     * Picks the composable in invoke; every value other than 0 and 1 selects the chapters dialog.
     */
    public final int caseIndex;

    public final MediaPlayerViewModel viewModel;

    public final Function0 onClose;

    public final WindowSizeClass windowSizeClass;

    /**
     * Changed mask from the original call. Each invoke ORs in bit 0, Compose's force flag, and
     * normalizes the result through updateChangedFlags, so the re-run composable is not skipped.
     */
    public final int changedFlags;

    public MediaPlayerDialogLambda(
            MediaPlayerViewModel viewModel,
            WindowSizeClass windowSizeClass,
            Function0 onClose,
            int changedFlags,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.windowSizeClass = windowSizeClass;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MediaPlayerDialogKt.showDialog(this.viewModel, this.windowSizeClass, this.onClose, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MediaPlayerDialogKt.showDialog(this.viewModel, this.windowSizeClass, this.onClose, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MediaPlayerDialogKt.showChaptersDialog(this.viewModel, this.windowSizeClass, this.onClose, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
