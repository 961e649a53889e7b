/*
 * Holds the loading flag, item list and retry callback needed to rerun EditModeFooter when Compose
 * restarts it, and hands them back unchanged along with the composer it receives.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyPageListComposable implements Function2 {
    public final boolean isLoading;
    public final List items;
    public final Function0 onRetry;
    public final int changedFlags;

    public MyPageListComposable(boolean isLoading, List items, Function0 onRetry, int changedFlags) {
        this.isLoading = isLoading;
        this.items = items;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags so the restarted EditModeFooter call counts as forced;
        // changedArg itself is only type-checked by the cast above.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MyPageCollectionScreenKt.EditModeFooter(isLoading, items, onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
