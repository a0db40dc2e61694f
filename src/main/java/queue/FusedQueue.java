package queue;

import disposable.Disposable;

/**
 * A fusion queue that can also be disposed.
 */
public interface FusedQueue extends FusionQueue, Disposable {
}
