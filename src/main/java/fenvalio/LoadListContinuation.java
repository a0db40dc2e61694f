/*
 * Continuation object for FenvaLioPresenter.loadList. Besides the resumed value and the state
 * word, it has slots for a presenter and a list.
 */
package fenvalio;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadListContinuation extends ContinuationImpl {
    public FenvaLioPresenter owner;

    public List items;
    public Object result;
    public int state;
    public final FenvaLioPresenter owner2;

    public LoadListContinuation(FenvaLioPresenter owner2, Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        // Sets the top bit of state, then re-enters loadList with null for both leading arguments.
        return FenvaLioPresenter.loadList(owner2, null, null, this);
    }
}
