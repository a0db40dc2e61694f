/*
 * Second stage of a Maybe-then-Completable chain. A value from the Maybe is mapped to a
 * CompletableSource, and this same object then subscribes to it, so one onComplete and one onError
 * serve both stages and reach the downstream CompletableObserver. The AtomicReference holds
 * whichever upstream Disposable is current.
 */
package zaltano;

import androidx.lifecycle.k0_2;

import disposablehelpers.DisposableHelper;

import disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import reactive.Completable;
import reactive.CompletableObserver;
import reactive.CompletableSource;
import reactive.MaybeObserver;

import reactivefunctions.Function;

public final class FlatMapObserver extends AtomicReference implements MaybeObserver, CompletableObserver, Disposable {

    public final CompletableObserver downstream;
    public final Function mapper;

    public FlatMapObserver(CompletableObserver downstream, Function mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onNext(Object obj) {
        CompletableSource source;
        try {
            Object apply = this.mapper.apply(obj);
            // A null mapping becomes an error with this message instead of a later failure on
            // subscribe.
            Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
            source = (CompletableSource) apply;
        } catch (Throwable th) {
            k0_2.N1(th);
            onError(th);
            return;
        }
        // If the stage was disposed while mapping, the inner completable is never subscribed.
        if (hasBeenDisposed()) {
            return;
        }
        ((Completable) source).subscribe(this);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // replace swaps in the Completable's disposable after the Maybe's, so dispose stops
        // whichever stage is running.
        DisposableHelper.replace(this, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean hasBeenDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }
}
