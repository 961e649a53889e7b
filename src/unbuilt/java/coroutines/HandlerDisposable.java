package coroutines;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Removes a posted runnable from the handler of a HandlerContext when disposed.
 */
public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable task;

    public HandlerDisposable(HandlerContext handlerContext, Runnable task) {
        this.handlerContext = handlerContext;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // removeCallbacks drops only pending posts of this runnable. If it already ran, disposing
        // does nothing.
        this.handlerContext.s.removeCallbacks(this.task);
    }
}
