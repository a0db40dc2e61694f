/*
 * Holds the state of a suspended AddressLookup.fetchFile call; invokeSuspend keeps the resume
 * value in result2, not result, marks label and re-enters fetchFile with itself.
 */
package app.sync;

import continuations.Continuation;
import suspending.ContinuationBase;

public final class FileContinuation extends ContinuationBase {
    public Object result;
    public final AddressLookup owner;
    public Object result2;
    public int label;

    public FileContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFile(null, this);
    }
}
