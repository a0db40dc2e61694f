/*
 * Filter stage: each subscription wraps the incoming FlatMapObserver in a FilterObserver with the
 * stored predicate and subscribes that observer to the source.
 */
package zaltano;

import com.amplifyframework.datastore.syncengine.g_2;

import reactive.Single;
import reactive.SingleSource;

import reactivebase.MaybeSourceBase;

import reactivefunctions.Predicate;

import reactiveoperators.SingleOperator;

public final class FilterSource extends MaybeSourceBase {

    public final SingleSource source;
    public final Predicate predicate;

    /**
     * The source is held as a SingleSource but cast to Single when subscribed, so it must be a
     * Single.
     */
    public FilterSource(SingleOperator source, g_2 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(FlatMapObserver flatMapObserver) {
        ((Single) this.source).subscribe(new FilterObserver(flatMapObserver, this.predicate));
    }
}
