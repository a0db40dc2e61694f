/*
 * Saved state for the suspending static DataStoreManager.startAndSubscribe, which takes the
 * manager as its first argument; across suspension it keeps a Function1 callback, a CoroutineScope
 * and a DataStoreManager along with the resumed value and label.
 */
package app.amplify.observe;

import continuation.Continuation;
import coroutines.ContinuationBase;
import kotlin.jvm.functions.Function1;
import scope.CoroutineScope;

public final class StartAndSubscribeState extends ContinuationBase {
    public Object result;
    public final DataStoreManager repository;
    public Function1 callback;
    public CoroutineScope lock;
    public DataStoreManager owner;
    public int label;

    public StartAndSubscribeState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this call as resuming this state.
        this.label |= Integer.MIN_VALUE;
        return DataStoreManager.startAndSubscribe(
                this.repository,
                null,
                null,
                this
        );
    }
}
