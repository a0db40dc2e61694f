/*
 * Saved state for suspending DataStoreManager.removeDevices; besides the manager, resumed value
 * and label it keeps a DataStoreManager and a List across suspension.
 */
package app.amplify.observe;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveDevicesState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public DataStoreManager owner;
    public List list;
    public int label;

    public RemoveDevicesState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so removeDevices continues from this object at the
        // stored label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeDevices(
                null,
                null,
                null,
                this
        );
    }
}
