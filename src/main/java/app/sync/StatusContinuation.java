/*
 * Holds the state of a suspended AddressLookup.fetchStatus call, with a ShareData, a BaseView and
 * an AddressLookup saved across suspensions; invokeSuspend stores the resume value, flags label
 * and re-enters fetchStatus with itself.
 */
package app.sync;

import app.fragment.BaseView;
import share.ShareData;
import continuations.Continuation;
import suspending.ContinuationBase;

public final class StatusContinuation extends ContinuationBase {
    public int label;
    public ShareData device;
    public final AddressLookup owner;
    public BaseView device2;
    public AddressLookup addressLookup;
    public Object result;

    public StatusContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStatus(null, null, this);
    }
}
