/*
 * Holds two ints and a flag word and, by mode, reruns one of two composables with them: mode 0
 * calls EmptyStateMessage, and any other mode calls SwipeActionContent. count and index reach
 * either callee in the same order.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyPageIndexComposable implements Function2 {
    public final int mode;
    public final int count;
    public final int index;
    public final int changedFlags;

    public MyPageIndexComposable(int count, int index, int changedFlags, int mode) {
        this.mode = mode;
        this.count = count;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MyPageCollectionScreenKt.EmptyStateMessage(count, index, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Every mode other than 0, not only 1, lands here and draws SwipeActionContent instead
            // of EmptyStateMessage.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SwipeProductCardBoxKt.SwipeActionContent(count, index, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
