/*
 * Saved state for suspending DataStoreManager.restartDataStore; with the manager, resumed value
 * and label it also keeps a DataStoreManager across suspension.
 */
package app.amplify.observe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestartDataStoreState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public DataStoreManager owner;
    public int label;

    public RestartDataStoreState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells restartDataStore it is resuming from this state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.restartDataStore(
                this
        );
    }
}
