package app.cydelio;

import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import database.DatabaseProvider;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import java.util.Date;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import lambdas.SuspendLambda;
import launcher.CoroutineLauncher;
import maindispatcher.MainDispatcherHolder;
import app.settings.operationmode.LocationRepository;
import results.CoroutineUtils;

/**
 * Coroutine body that looks up the newest stored location for the device and, when one exists,
 * starts two follow-up jobs. It runs to completion without suspending.
 */
public final class DeviceHistoryLoader extends SuspendLambda implements Function2 {
    public final CydeLioPresenter this$0;
    public final GpsDevice $device;
    public final Date $date;

    public DeviceHistoryLoader(Date date, GpsDevice device, CydeLioPresenter cydeLioPresenter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cydeLioPresenter;
        this.$device = device;
        this.$date = date;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceHistoryLoader(this.$date, this.$device, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DeviceHistoryLoader) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LocationRepository locationRepository = this.this$0.repository;
        long deviceId = this.$device.deviceId;
        locationRepository.getClass();
        // The query window runs from 72 hours before now up to now. A device with no stored
        // location in that range yields null, and nothing further happens.
        Date latestDate = DatabaseProvider.getDatabase().locationDao().findLatestDate(deviceId, com.bumptech.glide.e_2.k(new Date(), -72).getTime(), new Date().getTime());
        if (latestDate != null) {
            // The dialog job runs on the main dispatcher and the save job runs on IO. Both are
            // launched into the presenter's scope and are not awaited, so their relative order is
            // not fixed.
            CoroutineLauncher.launch(this.this$0.scope, MainDispatcherHolder.dispatcher, null, new LatestNoticeDialogJob(latestDate, this.$device, this.this$0, null), 2);
            CoroutineLauncher.launch(this.this$0.scope, Dispatchers.IO, null, new GpsDeviceSaveJob(this.this$0, this.$device, latestDate, this.$date, null), 2);
        }
        return Unit.INSTANCE;
    }
}
