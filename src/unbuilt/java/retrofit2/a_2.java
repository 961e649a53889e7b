/*
 * Runnable that passes a call's result to a Callback. q selects whether t is treated as a Response
 * (0) or as a Throwable (any other value).
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {
    public final int q;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 r;
    public final Callback s;
    public final Object t;

    /**
     * The parameter order differs from the field order: the branch selector i comes last.
     */
    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackWrapper, Callback callback, Object obj, int i) {
        this.q = i;
        this.r = callbackWrapper;
        this.s = callback;
        this.t = obj;
    }

    @Override
    public final void run() {
        switch (this.q) {
            case 0:
                // Delivers a response, or a cancellation failure if the call was canceled
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = this.r.b;
                if (executorCallbackCall.r.v()) {
                    this.s.onFailure(executorCallbackCall, new IOException("Canceled"));
                    return;
                } else {
                    // For case 0 the constructor must be given a Response in obj, or this cast
                    // throws ClassCastException.
                    this.s.onResponse(executorCallbackCall, (Response) this.t);
                    return;
                }
            default:
                // Delivers a failure
                this.s.onFailure(this.r.b, (Throwable) this.t);
                return;
        }
    }
}
