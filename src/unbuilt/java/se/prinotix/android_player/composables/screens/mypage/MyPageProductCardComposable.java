/*
 * Stores the product, its offset and index, selection and dismissability flags, the swipe state
 * and two callbacks, so Compose can rerun SwipeProductCardBox. invoke hands these back in
 * constructor order, with changed flags whose bit 0 is set.
 */
package se.prinotix.android_player.composables.screens.mypage;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.Product;

public final class MyPageProductCardComposable implements Function2 {
    public final Product product;
    public final float offset;
    public final int index;
    public final boolean isSelected;
    public final boolean isDismissable;
    /**
     * Held by reference, so the rerun sees the same SwipeToDismissBoxState instance as the first
     * call rather than a fresh one.
     */
    public final SwipeToDismissBoxState dismissState;
    public final Function0 onDismiss;
    public final Function1 onDeleteRequest;
    public final int changedFlags;

    public MyPageProductCardComposable(Product product, float offset, int index, boolean isSelected, boolean isDismissable, SwipeToDismissBoxState dismissState, Function0 onDismiss, Function1 onDeleteRequest, int changedFlags) {
        this.product = product;
        this.offset = offset;
        this.index = index;
        this.isSelected = isSelected;
        this.isDismissable = isDismissable;
        this.dismissState = dismissState;
        this.onDismiss = onDismiss;
        this.onDeleteRequest = onDeleteRequest;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is used only for its cast; the callee gets flags derived from the stored
        // changedFlags, e.g. 0 becomes 1 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 dismissCallback = onDismiss;
        Function1 deleteCallback = onDeleteRequest;
        MyPageCollectionScreenKt.SwipeProductCardBox(product, offset, index, isSelected, isDismissable, dismissState, dismissCallback, deleteCallback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
