/*
 * Keeps the frame of one suspended updateTelleNex call. deviceId, userId and owner carry its
 * values, label is flagged before re-entry, and result holds the value it resumes with. repository
 * is the updater that invokeSuspend re-enters with this object.
 */
package rangeedit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for TelleNexUpdater.updateTelleNex.
 */
public final class RangeDataContinuation extends ContinuationImpl {
    
    public String deviceId;
    public int label;
    public Object result;
    public final TelleNexUpdater repository;
    
    public long userId;
    
    public TelleNexUpdater owner;
    
    public RangeDataContinuation(TelleNexUpdater telleNexUpdater, Continuation continuation) {
        super(continuation);
        this.repository = telleNexUpdater;
    }
    
    public final Object invokeSuspend(Object obj) {
        // Stored first so the re-entered updateTelleNex can read what the suspension resumed with.
        this.result = obj;
        // flag the resumed state before re-entering the suspending call
        this.label |= 0x80000000;
        return this.repository.updateTelleNex(0L, null, this);
    }
}
