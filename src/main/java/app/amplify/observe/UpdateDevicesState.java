/*
 * Saved state for suspending DataStoreManager.updateDevices; alongside the manager, resumed value
 * and label it keeps a DataStoreManager and a List.
 */
package app.amplify.observe;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateDevicesState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public DataStoreManager owner;
    public List list;
    public int label;

    public UpdateDevicesState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so updateDevices continues from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateDevices(
                null,
                this
        );
    }
}
