/*
 * Coroutine body that clears the view's state and then reloads the spot list for the spot's device
 * through presenter.loadSpots. create copies the spot, presenter and progress indicator into a new
 * instance for each continuation, and invoke runs it at once.
 */
package app.spot.load;


import app.fragment.BaseFragment;
import app.device2.ShareData;


import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class SaveSpotCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;
    public final ShareData progressIndicator;
    public final Spot spot;

    public SaveSpotCoroutine(Spot spot, LorbeVanPresenter presenter, ShareData dialogProgressIndicator, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.progressIndicator = dialogProgressIndicator;
        this.spot = spot;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveSpotCoroutine(this.spot, this.presenter, this.progressIndicator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSpotCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ((BaseFragment) this.presenter.view).clearState();
        // loadSpots starts its own IO coroutine and returns right away, so this body finishes
        // before the reload completes.
        this.presenter.loadSpots(this.spot.deviceId);
        return kotlin.Unit.INSTANCE;
    }
}
