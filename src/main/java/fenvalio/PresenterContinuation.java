/*
 * Resuming this object re-enters loadRangeData on the captured presenter, passing null for its
 * second argument and itself as the last.
 */
package fenvalio;

import android.os.Parcelable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.LocationUpdateEvent;

// Continuation state for FenvaLioPresenter.loadRangeData
public final class PresenterContinuation extends ContinuationImpl {
    public FenvaLioPresenter presenterRef;
    public Object data;
    public Object result;
    public Parcelable parcel;
    public LocationUpdateEvent rangeData;
    public int label;
    public final FenvaLioPresenter outer;

    public PresenterContinuation(FenvaLioPresenter outerInstance, Continuation continuation) {
        super(continuation);
        this.outer = outerInstance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label, so 2 becomes 0x80000002 and the step
        // number and the flag travel together.
        this.label |= Integer.MIN_VALUE;
        return FenvaLioPresenter.loadRangeData(this.outer, null, this);
    }
}
