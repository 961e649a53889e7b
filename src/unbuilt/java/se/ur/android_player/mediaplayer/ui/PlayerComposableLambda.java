/*
 * One restart callback shared by eight composables from different screens, each taking a single
 * argument besides the Composer and the changed mask. The caller supplies caseIndex and the
 * untyped param together, and invoke casts param to the type its branch expects. The pair must
 * therefore match, or the cast throws ClassCastException. Cases 0 to 6 map to the chapters button,
 * categories view, app info screen, image placeholder, modal bottom sheet, playing label and work
 * materials status message; any other index shows the screen size info screen.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.presentation.explore.browse.BrowseViewModel;
import se.ur.android_player.presentation.explore.browse.CategoriesViewKt;
import se.ur.android_player.presentation.settings.AppInfoScreenKt;
import se.ur.android_player.presentation.settings.AppInfoViewModel;
import se.prinotix.android_player.composables.designsystem.components.URImageKt;
import se.prinotix.android_player.composables.designsystem.components.URModalBottomSheetKt;
import se.prinotix.android_player.composables.designsystem.components.productcards.URCurrentlyPlayingLayoutKt;
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus;
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsViewKt;
import se.prinotix.android_player.composables.screens.settings.appsettings.ScreenSizeInfoScreenKt;

// Recompose lambda that re-invokes one of several single-argument composables, chosen by caseIndex
public final class PlayerComposableLambda implements Function2 {

    /**
     * Its type depends on caseIndex: MediaPlayerViewModel for 0, BrowseViewModel for 1,
     * AppInfoViewModel for 2, Modifier for 3, Function0 for 4, TextStyle for 5,
     * WorkMaterialsStatus for 6 and WindowSizeClass otherwise.
     */
    public final Object param;

    /**
     * The only mask stored. Every branch sets its bit 0 and normalizes it through
     * updateChangedFlags, so all eight composables restart as forced calls with no separate
     * default mask.
     */
    public final int changedFlags;

    public final int caseIndex;

    /**
     * Parameter order differs from field order: changed mask first, then case, then param. Callers
     * must follow it, because both leading parameters are ints and swapping them still compiles.
     */
    public PlayerComposableLambda(int changedFlags, int caseIndex, Object param) {
        this.caseIndex = caseIndex;
        this.param = param;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // For example, caseIndex 0 with a MediaPlayerViewModel re-runs ChaptersButton, but
                // a Modifier passed with caseIndex 0 fails at this cast.
                ChaptersButtonKt.ChaptersButton((MediaPlayerViewModel) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CategoriesViewKt.CategoriesView((BrowseViewModel) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppInfoScreenKt.AppInfoScreen((AppInfoViewModel) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                URImageKt.URImagePlaceholder((Modifier) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                URModalBottomSheetKt.URModalBottomSheet((Function0) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                URCurrentlyPlayingLayoutKt.PlayingLabel((TextStyle) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WorkMaterialsViewKt.StatusMessage((WorkMaterialsStatus) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Catch-all: any caseIndex outside 0 to 6, including negative values, lands here and
            // expects a WindowSizeClass.
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreenSizeInfoScreenKt.ScreenSizeInfoScreen((WindowSizeClass) this.param, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
