/*
 * Opens a spot dialog on the presenter's view for one device, after clearing the view's state.
 * create copies the presenter, device and spot into the new instance, and invoke returns Unit
 * without using the body's result.
 */
package fenvalio;

import app.fragment.BaseFragment;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Spot;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ShowSpotCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter owner;
    public final GpsDevice device;
    public final Spot spot;

    public ShowSpotCoroutine(FenvaLioPresenter owner, GpsDevice device, Spot spot, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.device = device;
        this.spot = spot;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GpsDevice device = this.device;
        Spot spot = this.spot;
        return new ShowSpotCoroutine(owner, device, spot, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowSpotCoroutine coroutine = (ShowSpotCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Kotlin's Result check: if the coroutine was resumed with a failure, that exception is
        // thrown here and no dialog appears.
        ResultKt.throwOnFailure(obj);
        FenvaLioPresenter presenter = owner;
        ((BaseFragment) presenter.view).clearState();
        // Only BaseFragment is needed, so unlike the other dialog coroutines this one works with
        // any BaseFragment view.
        BaseFragment fragment = (BaseFragment) presenter.view;
        String name = device.name;
        Spot spot = this.spot;
        // The dialog receives the device's name rather than the device itself; a null device
        // throws before the dialog is shown.
        fragment.showSpotDialog(name, spot);
        return Unit.INSTANCE;
    }
}
