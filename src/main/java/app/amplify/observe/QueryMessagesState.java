/*
 * Saved state for suspending DataStoreManager.queryMessages, holding the manager, the resumed
 * value and the resume label.
 */
package app.amplify.observe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryMessagesState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public int label;

    public QueryMessagesState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit of label set, queryMessages treats the call as a resumption of this
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.queryMessages(
                0,
                this
        );
    }
}
