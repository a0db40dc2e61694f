/*
 * Coroutine body that copies a chosen year-month into a device's range-dialog settings and saves
 * them. When monthData is present, its yearMonth is written into the device's
 * actionRangeDialogInfo. That same object is then passed with the device id to
 * LocationRepository.applyDeviceSettings. When monthData is null nothing changes, and the run
 * still returns Unit.
 */
package fenvalio;

import app.settings.operationmode.LocationRepository;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.geofence.ActionRangeDialog;
import app.geofence.DialogDate;
import app.geofence.MonthData;

public final class SetYearMonthLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpsDevice device;
    public final MonthData monthData;
    public final FenvaLioPresenter presenter;

    public SetYearMonthLambda(MonthData monthData, GpsDevice gpsDevice, FenvaLioPresenter fenvaLioPresenter, Continuation continuation) {
        super(2, continuation);
        this.monthData = monthData;
        this.device = gpsDevice;
        this.presenter = fenvaLioPresenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GpsDevice gpsDevice = this.device;
        FenvaLioPresenter fenvaLioPresenter = this.presenter;
        return new SetYearMonthLambda(this.monthData, gpsDevice, fenvaLioPresenter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetYearMonthLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MonthData monthData = this.monthData;
        // A null monthData skips both the update and the save.
        if (monthData != null) {
            GpsDevice gpsDevice = this.device;
            ActionRangeDialog actionRangeDialog = gpsDevice.actionRangeDialogInfo;
            DialogDate dialogDate = monthData.yearMonth;
            // The getClass call throws if the device has no actionRangeDialogInfo, before anything
            // is written.
            actionRangeDialog.getClass();
            // A null yearMonth throws here, leaving the dialog info unchanged.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogDate, "yearMonth");
            // The device's dialog info is changed in place, so every holder of this GpsDevice sees
            // the new month even if the save below fails.
            actionRangeDialog.yearMonth = dialogDate;
            LocationRepository locationRepository = this.presenter.repository;
            long deviceId = gpsDevice.deviceId;
            ActionRangeDialog updatedDialog = gpsDevice.actionRangeDialogInfo;
            locationRepository.getClass();
            LocationRepository.applyDeviceSettings(deviceId, updatedDialog);
        }
        return Unit.INSTANCE;
    }
}
