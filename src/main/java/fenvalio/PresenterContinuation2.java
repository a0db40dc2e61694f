/*
 * Resuming stores the result, flags label and re-enters loadDevices on the captured presenter,
 * with null for both middle arguments.
 */
package fenvalio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for FenvaLioPresenter.loadDevices
public final class PresenterContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FenvaLioPresenter outer;

    public PresenterContinuation2(FenvaLioPresenter outerInstance, Continuation continuation) {
        super(continuation);
        this.outer = outerInstance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the top bit, so label 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return FenvaLioPresenter.loadDevices(this.outer, null, null, this);
    }
}
