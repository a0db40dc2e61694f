/*
 * Holds the state of a suspended AddressLookup.fetchTimestamp call between resumptions;
 * invokeSuspend stores the resume value and calls fetchTimestamp again with this object as its
 * continuation.
 */
package app.sync;

import app.fragment.BaseView;
import continuations.Continuation;
import suspending.ContinuationBase;

import java.util.Date;

public final class ContinuationTimestamp extends ContinuationBase {
    public int label;
    public long timestamp;
    public Object result;
    public final AddressLookup owner;
    public BaseView device;
    public Date date;

    public ContinuationTimestamp(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the top bit, so the low bits survive: a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTimestamp(0L, null, null, this);
    }
}
