/*
 * Holds the resume state for a suspending repository call: the completion, the last result and a
 * label. Each resume goes back into TelleNexRepository.requestWatchUpdate.
 */
package app.report;

import kotlin.coroutines.Continuation;

import account.registration.TelleNexRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetRangeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public long deviceId;
    public String rangeData;
    public TelleNexRepository useCase;
    public final TelleNexRepository useCaseRef;

    public SetRangeContinuation(TelleNexRepository telleNexRepository,
                                Continuation completion) {
        super(completion);
        useCaseRef = telleNexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label and then re-enters requestWatchUpdate with this continuation
        // as its last argument, passing the call's return value straight back.
        label |= Integer.MIN_VALUE;
        return useCaseRef.requestWatchUpdate(0L, null, this);
    }
}
