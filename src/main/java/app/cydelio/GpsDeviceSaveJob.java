/*
 * For one device and date, updates the notice-button history in the database. When the date falls
 * before e_2.y(cutoffDate), it also refreshes the cutoff day through LocationRepository. The
 * presenter, device and both dates are captured at construction. create copies them with the given
 * continuation, and invoke builds that copy, runs invokeSuspend directly and returns Unit.
 */
package app.cydelio;

import java.util.Date;

import kotlinx.coroutines.CoroutineScope;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import app.settings.operationmode.LocationRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * GPSデバイスを保存するためのジョブ
 */
public final class GpsDeviceSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CydeLioPresenter presenter;
    public final GpsDevice device;
    public final Date date;
    public final Date cutoffDate;

    public GpsDeviceSaveJob(CydeLioPresenter cydeLioPresenter, GpsDevice gpsDevice, Date date, Date date2, Continuation continuation) {
        super(2, continuation);
        this.presenter = cydeLioPresenter;
        this.device = gpsDevice;
        this.date = date;
        this.cutoffDate = date2;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new GpsDeviceSaveJob(this.presenter, this.device, this.date, this.cutoffDate,
                continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        GpsDeviceSaveJob gpsDeviceSaveJob = (GpsDeviceSaveJob) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gpsDeviceSaveJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LocationRepository deviceRepository = this.presenter.repository;
        GpsDevice gpsDevice = this.device;
        deviceRepository.getClass();
        Date date = this.date;
        Intrinsics.checkNotNullParameter(date, "date");
        // Records are marked using the device's id and the date in epoch milliseconds. This update
        // runs whatever the comparison below decides.
        MiteneGpsApp.database.noticeButtonHistoryDao().markDialogDisplayedBefore(gpsDevice.deviceId, date.getTime());
        long time = date.getTime();
        Date date2 = this.cutoffDate;
        // The refresh runs only when date is strictly earlier than e_2.y(cutoffDate). An equal or
        // later date skips it, and cutoffDate is then used only for the comparison.
        if (time < com.bumptech.glide.e_2.y(date2)) {
            LocationRepository.refreshDay(gpsDevice.deviceId, date2);
        }
        return Unit.INSTANCE;
    }
}
