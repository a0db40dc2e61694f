/*
 * Combines FusionQueue with Disposable, so one object is both queue and disposable.
 */
package queue;

import io.reactivex.rxjava3.disposables.Disposable;

public interface FusedQueue extends FusionQueue, Disposable {
}
