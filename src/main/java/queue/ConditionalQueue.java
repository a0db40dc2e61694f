/*
 * Adds a boolean test on each item to a FlowableSubscriber.
 */
package queue;

import io.reactivex.rxjava3.core.FlowableSubscriber;

public interface ConditionalQueue extends FlowableSubscriber {
    boolean test(Object item);
}
