package queue;

import reactive.Subscription;

/**
 * A fusion queue that is also a subscription.
 */
public interface SubscriptionFusionQueue extends FusionQueue, Subscription {
}
