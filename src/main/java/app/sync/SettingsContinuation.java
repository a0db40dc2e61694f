/*
 * Holds the state of a suspended AddressLookup.fetchSettings call, with saved device,
 * AddressLookup and result fields; invokeSuspend puts the resume value in result, sets the top bit
 * of label and calls fetchSettings again with itself, passing false as the flag.
 */
package app.sync;

import continuations.Continuation;
import suspending.ContinuationBase;

public final class SettingsContinuation extends ContinuationBase {
    public Object device;
    public int label;
    public Object result2;
    public final AddressLookup owner;
    public AddressLookup addressLookup;
    public Object result;
    public Object device2;
    public Object result3;

    public SettingsContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSettings(null, null, false, this);
    }
}
