/*
 * Turns a list of location-history detail records into PositioningInfoData entries and, when there
 * is at least one, navigates to the positioning-history screen for the device. The conversion
 * keeps the list order and copies eight fields per record. The work happens in one step without
 * suspending, and the navigation goes through the operation-mode holder's settings and saved
 * state.
 */
package app.cydelio;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistoryDetail;
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.settings.operationmode.OperationModeHolder;
import kotlin.ResultKt;

public final class LocationDetailConverter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $details;
    public final CydeLioPresenter this$0;
    public final GpsDevice $device;

    public LocationDetailConverter(List list, CydeLioPresenter cydeLioPresenter, GpsDevice gpsDevice, Continuation continuation) {
        super(2, continuation);
        this.$details = list;
        this.this$0 = cydeLioPresenter;
        this.$device = gpsDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationDetailConverter(this.$details, this.this$0, this.$device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LocationDetailConverter) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PositioningInfoData.companion.getClass();
        ArrayList arrayList = new ArrayList();
        List details = this.$details;
        // A null list is treated like an empty one and leads to no navigation.
        if (details != null) {
            // Elements are cast to LocationDetail, so any other element type throws
            // ClassCastException.
            for (DeviceLocationHistoryDetail.Response.LocationDetail locationDetail : (Iterable<DeviceLocationHistoryDetail.Response.LocationDetail>) details) {
                arrayList.add(new PositioningInfoData(locationDetail.getPositioningDate(), locationDetail.getBattery(), locationDetail.getLat(), locationDetail.getLng(), locationDetail.getAccuracy(), locationDetail.getWifi(), locationDetail.getNotUse(), locationDetail.getExclusionReason()));
            }
        }
        PositioningInfoData[] datas;
        // An empty result becomes null so the screen is not opened with nothing to show: 0 records
        // skip navigation, while 3 records give a 3-element array.
        if (arrayList.isEmpty()) {
            datas = null;
        } else {
            // Passing a zero-length array lets toArray allocate one of the exact size with the
            // right element type.
            datas = (PositioningInfoData[]) arrayList.toArray(new PositioningInfoData[0]);
        }
        if (datas != null) {
            CydeLioPresenter cydeLioPresenter = this.this$0;
            OperationModeHolder operationModeHolder = cydeLioPresenter.userRepository;
            // Throws NullPointerException if the presenter has no operation-mode holder, before
            // any navigation.
            operationModeHolder.getClass();
            GpsDevice gpsDevice = this.$device;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsDevice, "device");
            // The action carries the device and the whole array to the positioning-history
            // destination.
            ActionTransitionToPositioningHistory actionTransitionToPositioningHistory = new ActionTransitionToPositioningHistory(gpsDevice, datas);
            NavController_ExtensionKtKt.resumedNavigation(operationModeHolder.settings, operationModeHolder.savedState, actionTransitionToPositioningHistory);
        }
        return Unit.INSTANCE;
    }
}
