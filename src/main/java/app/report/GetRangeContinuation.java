/*
 * Holds the resume state for a suspending repository call: the completion, the last result and a
 * label. Each resume goes back into TelleNexRepository.changeWatchMode.
 */
package app.report;

import kotlin.coroutines.Continuation;

import account.registration.TelleNexRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetRangeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public int position;
    public long deviceId;
    public TelleNexRepository useCase;
    public final TelleNexRepository useCaseRef;

    public GetRangeContinuation(TelleNexRepository telleNexRepository,
                                Continuation completion) {
        super(completion);
        useCaseRef = telleNexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of label and then re-enters changeWatchMode with this continuation as
        // its last argument, passing the call's return value straight back.
        label |= Integer.MIN_VALUE;
        return useCaseRef.changeWatchMode(0L, false, this);
    }
}
