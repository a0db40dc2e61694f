/*
 * Holds the state of a suspended AddressLookup.fetchTimed call, a long and the last resume value;
 * invokeSuspend records that value, sets the top bit of label and calls fetchTimed again with
 * itself.
 */
package app.sync;

import continuations.Continuation;
import suspending.ContinuationBase;

public final class TimedContinuation extends ContinuationBase {
    public int label;
    public long timestamp;
    public Object result;
    public final AddressLookup owner;

    public TimedContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.fetchTimed(0L, null, this);
    }
}
