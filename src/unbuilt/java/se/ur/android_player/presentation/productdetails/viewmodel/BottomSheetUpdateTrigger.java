/*
 * Adapts a one-argument callback to the no-argument BottomSheetUpdater: the value passed in is
 * dropped, the updater runs, and Unit is returned whatever the updater returns.
 */
package se.ur.android_player.presentation.productdetails.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetUpdateTrigger implements Function1 {
    public final int classId;
    public final BottomSheetUpdater updater;

    public BottomSheetUpdateTrigger(BottomSheetUpdater updater, int classId) {
        this.classId = classId;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches run the same call, so classId does not change the outcome.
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
