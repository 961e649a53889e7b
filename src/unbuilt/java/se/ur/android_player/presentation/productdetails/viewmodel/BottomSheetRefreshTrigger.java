/*
 * Adapts a one-argument callback to the no-argument BottomSheetUpdater: the incoming value is
 * ignored, the updater runs, and Unit is returned even when the updater itself returns null.
 */
package se.ur.android_player.presentation.productdetails.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetRefreshTrigger implements Function1 {
    public final int classId;
    public final BottomSheetUpdater updater;

    public BottomSheetRefreshTrigger(BottomSheetUpdater updater, int classId) {
        this.classId = classId;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, so classId has no effect on the result.
        switch (this.classId) {
            case 0:
                this.updater.invoke();
                return unit;
            default:
                this.updater.invoke();
                return unit;
        }
    }
}
