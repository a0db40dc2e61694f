/*
 * Saved state for suspending DataStoreManager.updateDeviceIds; it keeps a List and a boolean flag
 * with the resumed value and label.
 */
package app.amplify.observe;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateDeviceIdsState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public boolean flag;
    public int label;
    public List list;

    public UpdateDeviceIdsState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label's sign bit set, updateDeviceIds resumes from this state at its saved point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateDeviceIds(
                null,
                false,
                this
        );
    }
}
