/*
 * Saved state for suspending DataStoreManager.clearDataStore, keeping the resumed value, the
 * resume point and a Function0 across suspension.
 */
package app.amplify.observe;

import continuation.Continuation;
import coroutines.ContinuationBase;
import functions.Function0;

public final class ClearDataStoreState extends ContinuationBase {
    public Object result;
    public int label;
    public Function0 lock;

    public ClearDataStoreState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resumption, so clearDataStore continues from this object.
        this.label |= Integer.MIN_VALUE;
        return DataStoreManager.clearDataStore(
                null,
                this
        );
    }
}
