/*
 * Wraps a reload of a MyPageCollectionViewModel as a no-argument callback: invoking it calls
 * loadContent on the stored view model and returns Unit.
 */
package se.ur.android_player.presentation.mypage.collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyPageCollectionReloader implements Function0<Unit> {
    public final int classId;
    public final MyPageCollectionViewModel viewModel;

    public MyPageCollectionReloader(MyPageCollectionViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // Every classId value, 0 or otherwise, leads to the same loadContent call.
        switch (this.classId) {
            case 0:
                this.viewModel.loadContent();
                return unit;
            default:
                this.viewModel.loadContent();
                return unit;
        }
    }
}
