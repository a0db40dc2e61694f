/*
 * Subscribes to a single-value source on behalf of a FlatMapObserver. Depending on the predicate,
 * it turns the one value into either a value or plain completion.
 */
package zaltano;

import androidx.lifecycle.k0_2;

import disposablehelpers.DisposableHelper;

import disposables.Disposable;

import reactive.MaybeObserver;
import reactive.SingleObserver;

import reactivefunctions.Predicate;

public final class FilterObserver implements SingleObserver, Disposable {

    public final MaybeObserver downstream;
    public final Predicate predicate;
    public Disposable upstream;

    public FilterObserver(FlatMapObserver flatMapObserver, Predicate predicate) {
        this.downstream = flatMapObserver;
        this.predicate = predicate;
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        MaybeObserver downstream = this.downstream;
        boolean passed;
        try {
            // A throwing predicate becomes an error downstream, and then neither onNext nor
            // onComplete is sent.
            passed = this.predicate.test(obj);
        } catch (Throwable th) {
            k0_2.N1(th);
            downstream.onError(th);
            return;
        }
        if (passed) {
            downstream.onNext(obj);
        } else {
            // A value that fails the test ends the stream empty, so the flat-map stage completes
            // without mapping anything.
            downstream.onComplete();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Stores the upstream only when validate accepts it, then passes itself downstream so that
        // later dispose calls reach here.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        Disposable disposable = this.upstream;
        this.upstream = DisposableHelper.DISPOSED;
        disposable.dispose();
    }
}
