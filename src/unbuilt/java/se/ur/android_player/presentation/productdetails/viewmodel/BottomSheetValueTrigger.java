/*
 * Adapts a one-argument callback to the no-argument BottomSheetUpdater: the emitted value is
 * ignored, the updater is invoked, and Unit is always returned to the caller.
 */
package se.ur.android_player.presentation.productdetails.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetValueTrigger implements Function1 {
    public final int classId;
    public final BottomSheetUpdater updater;

    public BottomSheetValueTrigger(BottomSheetUpdater updater, int classId) {
        this.classId = classId;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // classId 0 and all other values make the same call.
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
