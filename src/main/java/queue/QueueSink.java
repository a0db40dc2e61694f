package queue;

import supply.Supplier;

/**
 * A Supplier marker used as a queue sink.
 */
public interface QueueSink extends Supplier {
}
