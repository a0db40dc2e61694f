/*
 * Saved state for suspending DataStoreManager.launchDeviceJobs, keeping the manager to resume, the
 * resumed value, the resume label, and a CoroutineScope and DataStoreManager held across
 * suspension.
 */
package app.amplify.observe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchDeviceJobsState extends ContinuationImpl {
    public Object result;
    public final DataStoreManager repository;
    public CoroutineScope lock;
    public DataStoreManager owner;
    public int label;

    public LaunchDeviceJobsState(DataStoreManager repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals launchDeviceJobs to resume from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.launchDeviceJobs(
                null,
                this
        );
    }
}
