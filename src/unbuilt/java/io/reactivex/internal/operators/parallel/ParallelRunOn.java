/*
 * Per-rail subscribers for a ParallelFlowable that also act as the Runnable doing their work. Each
 * one keeps the upstream Subscription in q, a done flag in r, a cancelled flag in t and the error
 * in s. Its AtomicInteger value decides which call proceeds: only the call that moves the count
 * from 0 goes past the check. The two concrete subscribers have identical bodies and differ only
 * in class.
 */
package io.reactivex.internal.operators.parallel;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    public abstract static class BaseRunOnSubscriber<T>
            extends AtomicInteger
            implements FlowableSubscriber<T>, Subscription, Runnable {

        public volatile boolean t;

        public volatile boolean r;
        public int u;
        public Throwable s;
        public Subscription q;

        @Override
        public final void onComplete() {
            // Only the first terminal signal counts; a completion that follows a completion or an
            // error is ignored.
            if (r) {
                return;
            }
            r = true;

            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void cancel() {
            // Checking t makes cancel idempotent, so only the first call cancels the upstream.
            if (!t) {
                t = true;

                q.cancel();

                throw null;
            }
        }

        @Override
        public final void onNext(T t) {
            // Items that arrive after a terminal signal are dropped.
            if (!r) {
                throw null;
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (r) {
                RxJavaPlugins.onError(t);
                return;
            }
            // s is written before the volatile r, so any thread that reads r as true also sees the
            // stored error.
            s = t;
            r = true;

            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            // Only positive request amounts pass validate; any other amount goes no further.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(q, s)) {
                q = s;
                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(q, s)) {
                q = s;
                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
    }
}
