/*
 * Re-runs the LoadScreen composable with the window size class and enabled flag stored at
 * construction, each time it is invoked with a Composer and a changed value.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadScreenLambda implements Function2 {
    public final WindowSizeClass windowSizeClass;
    public final boolean enabled;
    public final int changedFlags;

    public LoadScreenLambda(int changedFlags, WindowSizeClass windowSizeClass, boolean enabled) {
        this.windowSizeClass = windowSizeClass;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Number) $changed).intValue();
        // The incoming changed argument is only cast to Number and then dropped. The stored flags
        // are used instead, with bit 0 (Compose's force bit) set before updateChangedFlags, so
        // stored 4 goes in as 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        URLoadScreenKt.LoadScreen(this.windowSizeClass, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
