/*
 * Base for a subscriber that forwards signals downstream while also serving as the downstream's
 * subscription and queue. onSubscribe keeps the upstream and, when it is a
 * SubscriptionFusionQueue, keeps it as queue too, so request, cancel, clear, isEmpty and
 * requestFusion delegate to it. done guards onError and onComplete so a terminal signal reaches
 * downstream at most once.
 */
package fenvolio;

import androidx.lifecycle.k0_2;

import plugins.ResponseChecker;

import queue.FusionQueue;

import queue.SubscriptionFusionQueue;

import reactive.FlowSubscriber;

import streams.StreamSubscriber;

import streams.StreamSubscription;

import subscription.Subscriptions;

public abstract class FuseableSubscriberBase implements FlowSubscriber, SubscriptionFusionQueue {
    public final StreamSubscriber downstream;
    public StreamSubscription upstream;
    public SubscriptionFusionQueue queue;
    /**
     * Fusion mode granted by the upstream queue; stays 0 until requestFusionImpl receives a
     * nonzero mode.
     */
    public int sourceMode;
    public boolean done;

    public FuseableSubscriberBase(StreamSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second error after termination goes to ResponseChecker.reportError instead of
            // downstream.
            ResponseChecker.reportError(t);
        } else {
            done = true;
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    /**
     * Cancels upstream before passing the error to onError; upstream must already be set by
     * onSubscribe.
     */
    public final void failWith(Throwable e) {
        k0_2.N1(e);
        upstream.cancel();
        onError(e);
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }

    @Override
    public final void clear() {
        // clear and isEmpty need a fusable upstream, since queue stays null otherwise.
        queue.clear();
    }

    // Fusion is only passed upstream when the boundary flag (4) is not requested.
    public final int requestFusionImpl(int requestedMode) {
        int nextMode;
        FusionQueue queue = this.queue;
        // Example: requested mode 3 with a fusable upstream returns whatever mode the queue
        // grants; mode 7 has bit 4 set and returns 0 without asking.
        if (queue != null && (requestedMode & 4) == 0) {
            nextMode = queue.requestFusion(requestedMode);
            if (nextMode != 0) {
                this.sourceMode = nextMode;
            }
        } else {
            nextMode = 0;
        }
        return nextMode;
    }

    @Override
    public final void onSubscribe(StreamSubscription s) {
        // When validate rejects s, nothing is stored and downstream is not subscribed.
        if (Subscriptions.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof SubscriptionFusionQueue) {
                this.queue = (SubscriptionFusionQueue) s;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(Object t) {
        // Items are not queued through this object, so offer always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void request(long n) {
        upstream.request(n);
    }

    @Override
    public int requestFusion(int requestedMode) {
        return requestFusionImpl(requestedMode);
    }

}
