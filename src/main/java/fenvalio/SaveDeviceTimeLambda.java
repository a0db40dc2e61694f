/*
 * Coroutine body that saves a device's id together with a date, as epoch milliseconds, through the
 * database's deviceDateDao. It captures the presenter, device and date at construction. Each run
 * reads the device id and converts the date before writing, then returns Unit.
 */
package fenvalio;

import java.util.Date;

import app.settings.operationmode.LocationRepository;
import database.DatabaseProvider;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDeviceTimeLambda extends SuspendLambda implements Function2 {
    public final GpsDevice device;
    public final Date date;
    public final FenvaLioPresenter presenter;

    public SaveDeviceTimeLambda(FenvaLioPresenter fenvaLioPresenter, GpsDevice gpsDevice, Date date, Continuation continuation) {
        super(2, continuation);
        this.presenter = fenvaLioPresenter;
        this.device = gpsDevice;
        this.date = date;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GpsDevice gpsDevice = this.device;
        Date date = this.date;
        return new SaveDeviceTimeLambda(this.presenter, gpsDevice, date, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveDeviceTimeLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q6.b_2.G0(result);
        LocationRepository locationRepository = this.presenter.repository;
        // The id is read at run time from the captured device object.
        long deviceId = this.device.deviceId;
        // Only the null check matters here; the save below goes through DatabaseProvider, not the
        // repository.
        locationRepository.getClass();
        Date date = this.date;
        com.prolificinteractive.materialcalendarview.l_2.y(date, "date");
        MiteneGpsApp miteneGpsApp = MiteneGpsApp.instance;
        // Date.getTime gives milliseconds since the epoch, so a Date one second after it is stored
        // as 1000.
        DatabaseProvider.getInstance().deviceDateDao().save(deviceId, date.getTime());
        return Unit.INSTANCE;
    }
}
