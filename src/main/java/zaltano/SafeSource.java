/*
 * Maybe source that gives each subscriber an emitter and runs the stored source with it. A throw
 * from that source becomes an error on the emitter.
 */
package zaltano;

import androidx.lifecycle.k0_2;

import com.amplifyframework.datastore.syncengine.l_2;

import disposablehelpers.DisposableHelper;

import reactivebase.MaybeSourceBase;

import reactiveoperators.CreateEmitter;

public final class SafeSource extends MaybeSourceBase {

    public final l_2 source;

    public SafeSource(l_2 source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(FlatMapObserver flatMapObserver) {
        CreateEmitter emitter = new CreateEmitter(1, flatMapObserver);
        // The emitter becomes the observer's disposable before the source runs, so disposing the
        // observer reaches it.
        DisposableHelper.replace(flatMapObserver, emitter);
        try {
            this.source.a(emitter);
        } catch (Throwable th) {
            k0_2.N1(th);
            emitter.onError(th);
        }
    }
}
