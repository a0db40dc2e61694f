/*
 * Sits between an upstream source and a downstream StreamSubscriber, acting as the downstream's
 * subscription. The first onSubscribe hands this object downstream, then installs the upstream
 * through the upstream and requested fields that request also uses; items and errors go to l_2
 * with the ErrorCollector, and the inherited AtomicInteger counter lets only a caller finding it
 * at 0 complete downstream.
 */
package fenvolio;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import errors.ErrorCollector;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import reactive.FlowSubscriber;

import streams.StreamSubscriber;
import streams.StreamSubscription;

import subscription.Subscriptions;

public final class AtomicDrainSubscriber extends AtomicInteger implements FlowSubscriber, StreamSubscription {
    public final StreamSubscriber downstream;
    public final ErrorCollector queue;
    public final AtomicReference upstream;
    public final AtomicLong requested;
    public final AtomicBoolean subscribed;
    /**
     * Set by onError and onComplete; once true, cancel no longer touches upstream.
     */
    public volatile boolean done;

    public AtomicDrainSubscriber(StreamSubscriber downstream) {
        this.downstream = downstream;
        this.queue = new ErrorCollector();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public void onError(Throwable e) {
        done = true;
        l_2.c1(downstream, e, this, queue);
    }

    @Override
    public void onComplete() {
        done = true;
        StreamSubscriber subscriber = downstream;
        ErrorCollector errors = queue;
        // Only a caller that moves the counter from 0 reaches tryTerminate; if it is already 1 or
        // more, this call only bumps it.
        if (getAndIncrement() == 0) {
            errors.tryTerminate(subscriber);
        }
    }

    @Override
    public void cancel() {
        if (!done) {
            Subscriptions.cancel(upstream);
        }
    }

    @Override
    public void onNext(Object item){
        l_2.d1(downstream, item, this, queue);
    }

    @Override
    public void onSubscribe(StreamSubscription s) {
        // A second onSubscribe cancels the new subscription, cancels the existing upstream and
        // reports an IllegalStateException.
        if (subscribed.compareAndSet(false, true)) {
            downstream.onSubscribe(this);
            Subscriptions.deferredSetOnce(this.upstream, this.requested, s);
        }
        else {
            s.cancel();
            cancel();
            onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void request(long n) {
        // Zero or negative amounts, e.g. 0 or -5, cancel upstream and report an
        // IllegalArgumentException instead of requesting.
        if (n <= 0) {
            cancel();
            onError(new IllegalArgumentException(f_2.k("§3.9 violated: positive request amount required but it was ", n)));
        } else {
            Subscriptions.deferredRequest(upstream, requested, n);
        }
    }
}
