/*
 * Holds two booleans and a toggle callback so Compose can rerun EditModeHeader on restart, passing
 * them back in constructor order with the composer it receives.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyPageSectionComposable implements Function2 {
    public final boolean isExpanded;
    public final boolean isVisible;
    public final Function1 onToggle;
    public final int changedFlags;

    public MyPageSectionComposable(boolean isExpanded, boolean isVisible, Function1 onToggle, int changedFlags) {
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the stored changedFlags with bit 0 set, not from changedArg, which
        // is only cast; for example, stored flags 2 become 3 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MyPageCollectionScreenKt.EditModeHeader(isExpanded, isVisible, onToggle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
