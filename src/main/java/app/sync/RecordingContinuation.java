/*
 * Holds the state of a suspended AddressLookup.fetchRecording call, saving a long, a file object
 * and a Date across suspensions; invokeSuspend stores the resume value, flags label and calls
 * fetchRecording again with itself.
 */
package app.sync;

import continuations.Continuation;
import suspending.ContinuationBase;

import java.util.Date;

public final class RecordingContinuation extends ContinuationBase {
    public int label;
    public long timestamp;
    public Object result;
    public final AddressLookup owner;
    public Object file;
    public Date date;

    public RecordingContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRecording(0L, null, null, this);
    }
}
