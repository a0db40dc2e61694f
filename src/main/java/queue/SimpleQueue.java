/*
 * Declares a minimal queue: offer, poll, isEmpty and clear over items.
 */
package queue;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T item);

    T poll();
}
