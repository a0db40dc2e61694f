/*
 * Names a Supplier subtype and declares no members beyond Supplier's own.
 */
package queue;

import io.reactivex.rxjava3.functions.Supplier;

public interface QueueSink extends Supplier {
}
