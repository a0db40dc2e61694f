/*
 * Coroutine body that writes a device's current range-dialog settings through the presenter's
 * LocationRepository. It captures the presenter and the GpsDevice when built. Each run reads
 * deviceId and actionRangeDialogInfo from that device at run time, so any change made to the
 * device object before the coroutine starts is the one saved.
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

public final class ApplyDeviceSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GpsDevice device;
    public final FenvaLioPresenter presenter;

    public ApplyDeviceSettingsLambda(FenvaLioPresenter fenvaLioPresenter, GpsDevice gpsDevice, Continuation continuation) {
        super(2, continuation);
        this.presenter = fenvaLioPresenter;
        this.device = gpsDevice;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyDeviceSettingsLambda(this.presenter, this.device, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyDeviceSettingsLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        LocationRepository locationRepository = this.presenter.repository;
        GpsDevice gpsDevice = this.device;
        // Both values are read when the coroutine runs, not when it was built.
        long deviceId = gpsDevice.deviceId;
        ActionRangeDialog actionRangeDialog = gpsDevice.actionRangeDialogInfo;
        // getClass only forces a null check on the repository, since the call below is static and
        // does not use the instance.
        locationRepository.getClass();
        LocationRepository.applyDeviceSettings(deviceId, actionRangeDialog);
        return Unit.INSTANCE;
    }
}
