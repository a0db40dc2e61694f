/*
 * Holds the state of a suspended AddressLookup.fetchIcon call, with a NoticeAction saved across
 * suspension; invokeSuspend records the resume value, sets the top bit of label and calls
 * fetchIcon again with itself.
 */
package app.sync;

import fenvalio.NoticeAction;
import continuations.Continuation;
import suspending.ContinuationBase;

public final class IconContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final AddressLookup owner;
    public NoticeAction icon;

    public IconContinuation(AddressLookup addressLookup, Continuation continuation) {
        super(continuation);
        this.owner = addressLookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchIcon(null, this);
    }
}
