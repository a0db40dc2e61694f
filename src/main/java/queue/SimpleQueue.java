package queue;

/**
 * Minimal queue contract: offer, poll, isEmpty and clear.
 */
public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}
