/*
 * Saved state for suspending DataStoreManager.resetDataStore, holding the manager, the value it
 * resumed with and its resume label.
 */
package app.amplify.observe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetDataStoreState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager owner;
    public int label;

    public ResetDataStoreState(DataStoreManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells resetDataStore to resume from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetDataStore(
                this
        );
    }
}
