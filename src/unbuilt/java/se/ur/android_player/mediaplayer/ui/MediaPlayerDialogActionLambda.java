/*
 * Restart callback for two dialog composables that take the same arguments: a view model, two ints
 * and a Function0. caseIndex 0 re-runs showTrackSelectionDialog; any other value re-runs
 * showSpeedDialog. Each run passes the captured values back unchanged, except the changed mask,
 * which gets bit 0 set and is normalized through updateChangedFlags.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaPlayerDialogActionLambda implements Function2 {

    /**
     * Set by the caller at construction; every value except 0 selects the speed dialog.
     */
    public final int caseIndex;

    public final MediaPlayerViewModel viewModel;

    public final Function0 onAction;

    /**
     * primaryValue and secondaryValue are forwarded, in that order, as the second and third
     * arguments of whichever dialog runs. Those dialogs give them their meaning.
     */
    public final int primaryValue;

    public final int secondaryValue;

    public final int changedFlags;

    public MediaPlayerDialogActionLambda(
            MediaPlayerViewModel viewModel,
            int primaryValue,
            int secondaryValue,
            Function0 onAction,
            int changedFlags,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting bit 0, Compose's force flag, before normalizing keeps the dialog from
                // being skipped on this restart.
                final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MediaPlayerDialogKt.showTrackSelectionDialog(
                        this.viewModel,
                        this.primaryValue,
                        this.secondaryValue,
                        this.onAction,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = (int) RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                MediaPlayerDialogKt.showSpeedDialog(
                        this.viewModel,
                        this.primaryValue,
                        this.secondaryValue,
                        this.onAction,
                        composer,
                        changedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
