/*
 * Continuation object for FenvaLioPresenter.loadDevices that holds the resumed value and a state
 * word between calls.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDevicesContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FenvaLioPresenter owner;

    public LoadDevicesContinuation(FenvaLioPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of state while keeping the lower bits, then re-enters loadDevices with
        // null and this object.
        state |= Integer.MIN_VALUE;
        return FenvaLioPresenter.loadDevices(owner, null, this);
    }
}
