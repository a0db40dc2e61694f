/*
 * Continuation for FenvaLioPresenter.resumeWithShare: on resume it stores the value and calls that
 * method again with itself as the continuation.
 */
package fenvalio;

import continuations.Continuation;
import coroutines.ContinuationBase;
import share.ShareData;

/**
 * Holds the state of a suspended FenvaLioPresenter.resumeWithShare call across its suspension
 * points.
 */
public final class DeviceResumeState extends ContinuationBase {
    public ShareData shareData;
    public Object result;
    public int label;
    public final FenvaLioPresenter presenter;

    public DeviceResumeState(FenvaLioPresenter presenter, Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 with its
        // low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return FenvaLioPresenter.resumeWithShare(this.presenter, null, null, this);
    }
}
