/*
 * Resumes a suspended repository call by saving the resumed value and calling deleteTelleNex again
 * with this object as its continuation.
 */
package app.sydetec;

import app.device.DeviceRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspended deleteTelleNex call made through the repository.
 */
public final class TelleNexContinuation extends ContinuationImpl {
    public long deviceId;
    public int label;
    public Object result;
    public final DeviceRepository repository;

    public TelleNexContinuation(DeviceRepository deviceRepository, Continuation continuation) {
        super(continuation);
        this.repository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves label's low bits unchanged, so any state stored there is
        // kept across the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteTelleNex(0L, this);
    }
}
