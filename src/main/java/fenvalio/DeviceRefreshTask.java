/*
 * Coroutine body that clears the top view's state and then navigates to a detail destination for
 * one device. A DeviceDetailAction built from the captured device goes to NavigationHelper
 * together with the router's owner and nav controller. invoke copies the task through create, runs
 * invokeSuspend once and returns Unit.
 */
package fenvalio;

import continuations.Continuation;
import coroutines.SuspendLambda;
import directions.DirectionsCompanion;
import functions.Function2;
import lang.Unit;
import navigation.NavigationHelper;
import presentation.GpsTopRouter;
import results.CoroutineUtils;
import views.GpsTopView;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class DeviceRefreshTask extends SuspendLambda implements Function2 {
    public final FenvaLioPresenter presenter;
    public final GpsDevice device;

    public DeviceRefreshTask(FenvaLioPresenter presenter, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeviceRefreshTask(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeviceRefreshTask task = (DeviceRefreshTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        FenvaLioPresenter presenter = this.presenter;
        ((GpsTopView) presenter.view).clearState();
        GpsTopRouter router = presenter.router;
        GpsDevice device = this.device;
        DirectionsCompanion directions = FenvaLioDirections.companion;
        // The action uses the device captured at construction, and nothing from the resume value
        // reaches navigation.
        DeviceDetailAction action = new DeviceDetailAction(device);
        NavigationHelper.navigate(router.owner, router.navController, action);
        return Unit.INSTANCE;
    }
}
