/*
 * Handles a retry click. It marks a MutableState as true, calls the stored retry callback, then
 * passes the scope, two nulls, a new block holding the same state, and 3 to BuildersKt.c. The
 * variant chooses only which block class is used. Variant 0 uses the paged view-state block, and
 * any other value uses the plain view-state block.
 */
package se.prinotix.android_player.composables.designsystem.components.viewstate;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

public final class RetryClickHandler implements Function0 {
    public final int variant;
    public final Function0 onRetry;
    public final ContextScope scope;
    public final MutableState state;

    /**
     * The variant is taken straight from the caller. Any value other than 0 selects the second
     * branch.
     */
    public RetryClickHandler(Function0 onRetry, ContextScope scope, MutableState state, int variant) {
        this.variant = variant;
        this.onRetry = onRetry;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState state = this.state;
                // The state is set to TRUE before onRetry runs, so the callback already sees it as
                // true. The block built afterwards receives this same state object.
                state.setValue(Boolean.TRUE);
                this.onRetry.invoke();
                BuildersKt.c(this.scope, null, null, new URPagedViewStateScreenKt$URPagedViewStateScreen$onRetryClick$1$1$1(state, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.state;
                // Same steps as variant 0. Only the block class passed to BuildersKt.c differs.
                state.setValue(Boolean.TRUE);
                this.onRetry.invoke();
                BuildersKt.c(this.scope, null, null, new URViewStateScreenKt$URViewStateScreen$onRetryClick$1$1$1(state, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
