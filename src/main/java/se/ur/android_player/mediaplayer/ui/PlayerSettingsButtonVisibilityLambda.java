/*
 * Restart callback that re-runs PlayerSettingsButtonKt.PlayerSettings with the captured view
 * model, the three visibility flags for the open-episode, snapshot and VR controls, and two flag
 * masks. Both branches of invoke pass the same arguments in the same order. On each run only
 * changedFlags is adjusted; defaultFlags goes through unchanged as the last argument.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerSettingsButtonVisibilityLambda implements Function2 {

    public final int changedFlags;

    /**
     * Default-argument mask for PlayerSettings. It records which parameters used their defaults
     * rather than what changed, so it is forwarded as is and does not go through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    public final int caseIndex;

    public final MediaPlayerViewModel viewModel;

    /**
     * Captured once and replayed unchanged on every invoke, so the restarted call gets the same
     * visibility settings as the original.
     */
    public final boolean showOpenEpisode;

    public final boolean showSnapshot;

    public final boolean showVrControls;

    public PlayerSettingsButtonVisibilityLambda(
            MediaPlayerViewModel viewModel,
            boolean showOpenEpisode,
            boolean showSnapshot,
            boolean showVrControls,
            int changedFlags,
            int defaultFlags,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.showOpenEpisode = showOpenEpisode;
        this.showSnapshot = showSnapshot;
        this.showVrControls = showVrControls;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 is set before normalizing, so PlayerSettings treats this call as forced.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PlayerSettingsButtonKt.PlayerSettings(
                        this.viewModel,
                        this.showOpenEpisode,
                        this.showSnapshot,
                        this.showVrControls,
                        composer,
                        changedFlags,
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                PlayerSettingsButtonKt.PlayerSettings(
                        this.viewModel,
                        this.showOpenEpisode,
                        this.showSnapshot,
                        this.showVrControls,
                        composer,
                        changedFlags,
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
