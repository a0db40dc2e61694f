/*
 * Coroutine body that builds a new, unsaved spot for a device at a given coordinate and navigates
 * with ActionTransitionToLorbeVanEdit carrying that spot. The presenter supplies both the device
 * id source and the navigation objects, and the body finishes without suspending.
 */
package app.spot.load;


import app.geofence.LatLng2;
import app.geofence.SpotType;
import app.settings.operationmode.OperationModeHolder;


import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class CreateSpotCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LorbeVanPresenter presenter;
    public final long deviceId;
    public final LatLng2 coordinate;

    public CreateSpotCoroutine(LorbeVanPresenter presenter, long deviceId, LatLng2 latLng, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.coordinate = latLng;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CreateSpotCoroutine(this.presenter, this.deviceId, this.coordinate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateSpotCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The presenter's spotRepository provides the settings and savedState values that
        // resumedNavigation needs.
        OperationModeHolder spotRepository = this.presenter.spotRepository;
        long deviceId = this.deviceId;
        LatLng2 coordinate = this.coordinate;
        SpotType type = SpotType.Other;
        // Arguments in order: id 0, the given device id, false, type Other, an empty string, the
        // coordinate, the default radius for Other, and two nulls.
        Spot spot = new Spot(0L, deviceId, false, type, "", coordinate, type.getDefaultRadius(), null, null);
        jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt.resumedNavigation(spotRepository.settings, spotRepository.savedState, new ActionTransitionToLorbeVanEdit(spot));
        return kotlin.Unit.INSTANCE;
    }
}
