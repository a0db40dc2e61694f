/*
 * Asks the notice-button history DAO for its latest undisplayed-dialog time for one device within
 * the last 72 hours, and when one exists starts two follow-up jobs: one on the main dispatcher for
 * the dialog and one on IO that also receives the screen's date. CydeLioPresenter.loadVisitDetails
 * launches it on IO, so the database query runs off the main thread.
 */
package app.cydelio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Date;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.settings.operationmode.LocationRepository;
import kotlin.ResultKt;

public final class DeviceHistoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        LocationRepository locationRepository = this.this$0.repository;
        long deviceId = this.$device.deviceId;
        // Only forces a NullPointerException if the presenter has no repository; the query below
        // goes straight to the app database.
        locationRepository.getClass();
        // The window runs from now minus 72 * 3,600,000 = 259,200,000 ms up to now, both passed as
        // epoch milliseconds.
        Date latestDate = MiteneGpsApp.database.noticeButtonHistoryDao().findLatestUndisplayedDialogDatetime(deviceId, new Date(System.currentTimeMillis() - 72 * 3600_000L).getTime(), new Date().getTime());
        // null means no matching press in the window, and then nothing else is started.
        if (latestDate != null) {
            BuildersKt.launch(this.this$0.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LatestNoticeDialogJob(latestDate, this.$device, this.this$0, null));
            // The two launches are independent, so the dialog job and this save job may finish in
            // either order.
            BuildersKt.launch(this.this$0.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new GpsDeviceSaveJob(this.this$0, this.$device, latestDate, this.$date, null));
        }
        return Unit.INSTANCE;
    }
}
