/*
 * Holds the state of a suspended AddressLookup.fetchDevice call, including a ShareData and a
 * BaseView; invokeSuspend saves the resume value and re-enters fetchDevice with this object.
 */
package app.sync;

import app.fragment.BaseView;
import share.ShareData;
import continuations.Continuation;
import suspending.ContinuationBase;

public final class DeviceContinuation extends ContinuationBase {
    public int label;
    public ShareData device;
    public final AddressLookup owner;
    public BaseView device2;
    public Object result;

    public DeviceContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits of label and sets bit 31.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDevice(null, null, this);
    }
}
