/*
 * Reads the latest stored location of one device and returns its battery value as a boxed Integer,
 * using the app-wide location-history DAO. invoke passes that Integer straight back, and the body
 * finishes without suspending.
 */
package fenvalio;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

public final class LoadLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenvaLioPresenter owner;
    public final GpsDevice device;

    public LoadLocationCoroutine(FenvaLioPresenter owner, GpsDevice device, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLocationCoroutine(owner, device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadLocationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LocationRepository locationRepository = owner.locationRepository;
        long j = device.deviceId;
        locationRepository.getClass();
        MiteneGpsApp app = MiteneGpsApp.instance;
        // The lookup key is device.deviceId; a null device field throws NullPointerException one
        // step earlier.
        Location location = MiteneGpsApp.database.locationHistoryDao().findLatestLocation(j);
        // With no location row the result is 11. Otherwise it is the row's battery field, so a
        // stored battery of 40 yields 40.
        Integer num = new Integer(location != null ? location.battery : 11);
        return num;
    }
}
