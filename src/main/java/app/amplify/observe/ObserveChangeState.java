package app.amplify.observe;

import continuation.Continuation;
import coroutines.ContinuationBase;

/**
 * Suspension state for stopDataStore; result holds the resumed value.
 */
public final class ObserveChangeState extends ContinuationBase {
    public Object result;
    public final DataStoreManager owner;
    public int label;

    public ObserveChangeState(DataStoreManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label so the resumed call knows it is a resumption and not a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopDataStore(
                this
        );
    }
}
