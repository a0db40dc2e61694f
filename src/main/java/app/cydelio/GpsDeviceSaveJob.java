package app.cydelio;

import java.util.Date;

import ai.y_2;

import app.db.DatabaseProvider;
import app.settings.operationmode.LocationRepository;

import com.prolificinteractive.materialcalendarview.l_2;

import ih.e_2;

import jh.a_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import eh.v_2;

import kh.i_2;

import ph.d_2;

import q6.b_2;

/**
 * GPSデバイスを保存するためのジョブ
 */
public final class GpsDeviceSaveJob extends i_2 implements d_2 {
    /**
     * Coroutine that saves the device's displayed date and may refresh its history.
     */
    public final CydeLioPresenter presenter;
    public final GpsDevice device;
    public final Date date;
    public final Date cutoffDate;

    public GpsDeviceSaveJob(CydeLioPresenter cydeLioPresenter, GpsDevice gpsDevice, Date date, Date date2, e_2 continuation) {
        super(2, continuation);
        this.presenter = cydeLioPresenter;
        this.device = gpsDevice;
        this.date = date;
        this.cutoffDate = date2;
    }

    public final e_2 create(Object obj, e_2 continuation) {
        return new GpsDeviceSaveJob(this.presenter, this.device, this.date, this.cutoffDate,
                continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        GpsDeviceSaveJob gpsDeviceSaveJob = (GpsDeviceSaveJob) create((y_2) obj,
                (e_2) obj2);
        v_2 unit = v_2.a;
        gpsDeviceSaveJob.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.G0(obj);
        LocationRepository deviceRepository = this.presenter.deviceRepository;
        GpsDevice gpsDevice = this.device;
        deviceRepository.getClass();
        Date date = this.date;
        l_2.y(date, "date");
        // The date is saved for the device before the cutoff check, so it is stored even when no
        // history update follows.
        DatabaseProvider.getInstance().getDao().save(gpsDevice.deviceId, date.getTime());
        long time = date.getTime();
        Date date2 = this.cutoffDate;
        // History is updated only when date is earlier than the y value of cutoffDate; otherwise
        // only the save happens.
        if (time < com.bumptech.glide.e_2.y(date2)) {
            LocationRepository.updateHistory(gpsDevice.deviceId, date2);
        }
        return v_2.a;
    }
}
