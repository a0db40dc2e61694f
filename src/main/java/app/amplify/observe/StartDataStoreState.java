/*
 * Saved state for suspending DataStoreManager.startDataStore, holding the manager, the resumed
 * value and the resume label.
 */
package app.amplify.observe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartDataStoreState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public int label;

    public StartDataStoreState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, startDataStore continues from this object instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.startDataStore(
                this
        );
    }
}
