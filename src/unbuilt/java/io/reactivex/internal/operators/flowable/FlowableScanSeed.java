/*
 * A Flowable operator whose subscribe path, d, reports any failure to the subscriber as an error
 * signal. Its subscriber uses its own AtomicInteger value as a work counter, so only the caller
 * that finds it at 0 gets past a(). The volatile flag q records that a terminal signal has
 * arrived. After that, items and completions are dropped and extra errors go to RxJavaPlugins.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    protected FlowableScanSeed() {
        super(null);
    }

    @Override
    public final void d(FlowableSubscriber t) {
        try {
            throw null;
        } catch (Throwable e) {
            Exceptions.a(e);
            EmptySubscription.error(e, t);
        }
    }

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        public volatile boolean q;
        public Subscription r;

        public final void a() {
            // getAndIncrement returns the old count. The caller that sees 0 continues, while a
            // concurrent caller sees 1, leaves the count at 2 and returns.
            if (getAndIncrement() != 0) {
                return;
            }
            throw null;
        }

        @Override
        public final void cancel() {
            r.cancel();
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onNext(T t) {
            if (q) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                Exceptions.a(e);
                // Upstream is cancelled before onError so that no further items arrive once this
                // subscriber has failed.
                r.cancel();
                onError(e);
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal signal cannot go downstream, so it is handed to the global error
            // handler.
            if (q) {
                RxJavaPlugins.onError(t);
                return;
            }
            q = true;
            a();
        }

        @Override
        public final void onComplete() {
            if (q) {
                return;
            }
            q = true;
            a();
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.a(null, n);
                throw null;
            }
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // Accepts s only while r is unset, so r is assigned at most once.
            if (SubscriptionHelper.validate(r, s)) {
                r = s;
                throw null;
            }
        }
    }
}
