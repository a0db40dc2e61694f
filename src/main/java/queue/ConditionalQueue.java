package queue;

import flow.FlowSubscriber;

/**
 * A subscriber that can also test an item.
 */
public interface ConditionalQueue extends FlowSubscriber {
    boolean test(Object item);
}
