/*
 * Looks up the stored device row matching the given device's id and returns it as the coroutine's
 * result. The lookup goes straight through the app-wide MiteneGpsApp.database device DAO; the
 * presenter's location repository is only null-checked. invoke returns whatever getDeviceById
 * yields, with no suspension in between.
 */
package fenvalio;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

public final class LoadDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter owner;
    public final GpsDevice device;

    public LoadDeviceCoroutine(FenvaLioPresenter owner, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDeviceCoroutine(owner, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDeviceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LocationRepository locationRepository = owner.locationRepository;
        // A null device field throws NullPointerException here, before any database access.
        long j = device.deviceId;
        locationRepository.getClass();
        MiteneGpsApp app = MiteneGpsApp.instance;
        // Whatever getDeviceById yields for an unknown id, including null, is returned unchanged
        // to the invoker.
        return MiteneGpsApp.database.deviceDao().getDeviceById(j);
    }
}
