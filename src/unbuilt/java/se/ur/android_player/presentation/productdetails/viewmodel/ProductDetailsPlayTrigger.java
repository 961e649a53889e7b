/*
 * Adapts a one-argument callback to the stored PlayButtonUpdater: the incoming value is ignored,
 * the updater's invoke is called, and Unit is returned.
 */
package se.ur.android_player.presentation.productdetails.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDetailsPlayTrigger implements Function1 {
    public final int classId;
    public final PlayButtonUpdater $viewModel;

    public ProductDetailsPlayTrigger(PlayButtonUpdater playButtonUpdater, int classId) {
        this.classId = classId;
        this.$viewModel = playButtonUpdater;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // classId is switched on, but 0 and all other values run the same invoke call.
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
