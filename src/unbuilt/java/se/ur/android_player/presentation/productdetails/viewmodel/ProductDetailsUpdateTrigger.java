/*
 * Adapts a one-argument callback to the stored PlayButtonUpdater: whatever value arrives is
 * discarded, its invoke runs, and Unit goes back to the caller.
 */
package se.ur.android_player.presentation.productdetails.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDetailsUpdateTrigger implements Function1 {
    public final int classId;
    public final PlayButtonUpdater $viewModel;

    public ProductDetailsUpdateTrigger(PlayButtonUpdater playButtonUpdater, int classId) {
        this.classId = classId;
        this.$viewModel = playButtonUpdater;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every classId, 0 or not, ends in the same invoke call.
        switch (this.classId) {
            case 0:
                this.$viewModel.invoke();
                return unit;
            default:
                this.$viewModel.invoke();
                return unit;
        }
    }
}
