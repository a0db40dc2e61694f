/*
 * Joins FusionQueue with a Reactive Streams Subscription into one type.
 */
package queue;

import org.reactivestreams.Subscription;

public interface SubscriptionFusionQueue extends FusionQueue, Subscription {
}
