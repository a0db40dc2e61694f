package fenvalio;

import continuations.Continuation;
import coroutines.ContinuationBase;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Holds the state of a suspended FenvaLioPresenter.resume call: the label and the values kept across
 * the suspension point.
 */
public final class PresenterResumeState extends ContinuationBase {
    public int label;
    public FenvaLioPresenter savedPresenter;
    public Object savedValue;
    public GpsDevice savedDevice;
    public Object result;
    public final FenvaLioPresenter presenter;

    public PresenterResumeState(FenvaLioPresenter presenter, Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, and resume then takes this
        // existing state instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return FenvaLioPresenter.resume(this.presenter, null, this);
    }
}
