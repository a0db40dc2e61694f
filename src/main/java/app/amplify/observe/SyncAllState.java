/*
 * Saved state for suspending DataStoreManager.syncAll; across suspension it keeps an Iterator and
 * a long index alongside the resumed value and resume label.
 */
package app.amplify.observe;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAllState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public Iterator iterator;
    public long index;
    public int label;

    public SyncAllState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells syncAll to resume from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncAll(
                this
        );
    }
}
