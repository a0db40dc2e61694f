/*
 * Continuation object for FenvaLioPresenter.refreshDevices that keeps the resumed value and a
 * state word.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshDevicesContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FenvaLioPresenter owner;

    public RefreshDevicesContinuation(FenvaLioPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of state and re-enters refreshDevices with null for both leading
        // arguments.
        state |= Integer.MIN_VALUE;
        return FenvaLioPresenter.refreshDevices(owner, null, null, this);
    }
}
