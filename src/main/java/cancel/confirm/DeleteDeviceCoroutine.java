/*
 * Coroutine body that turns the UpdateDeviceStatus reply it was given into a
 * DeleteAccount.Response listing just this device. It then navigates with
 * LanlaBexCancelConfirmDirections, using owner.cancelRepository's settings and savedState. create
 * copies device, owner and response into a new instance bound to the given continuation; invoke
 * builds it, runs invokeSuspend at once and returns Unit.
 */
package cancel.confirm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.settings.operationmode.OperationModeHolder;

import java.util.List;

import jp.co.oblato.miteneGPS.api.param.DeleteAccount;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

import jp.co.oblato.miteneGPS.util.extension.NavController_ExtensionKtKt;

public final class DeleteDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelConfirmDependencies owner;
    public final GpsDevice device;
    public final Response response;

    /**
     * The argument order differs from the field order: device first, then owner, the continuation
     * and last the response.
     */
    public DeleteDeviceCoroutine(GpsDevice device, CancelConfirmDependencies owner, Continuation completion, Response response) {
        super(2, completion);
        this.owner = owner;
        this.device = device;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GpsDevice device = this.device;
        Response response = this.response;
        return new DeleteDeviceCoroutine(device, owner, completion, response);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DeleteDeviceCoroutine coroutine = (DeleteDeviceCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        OperationModeHolder cancelRepository = this.owner.cancelRepository;
        String serialNumber = device.serialNumber;
        // The body is cast to UpdateDeviceStatus.Response, so the reply must carry that type; a
        // null body is allowed.
        UpdateDeviceStatus.Response body = (UpdateDeviceStatus.Response) response.body();
        String deleteDate;
        // A missing body or a null delete date both fall back to the empty string, so DeleteDevice
        // always gets a non-null date.
        if (body == null || (deleteDate = body.getDeleteDate()) == null) {
            deleteDate = "";
        }
        // The result holds exactly one entry, pairing this device's serial number with that date.
        List list = java.util.Collections.singletonList(new DeleteAccount.Response.DeleteDevice(serialNumber, deleteDate));
        DeleteAccount.Response deleteResponse = new DeleteAccount.Response(list);
        LanlaBexCancelConfirmDirections directions = new LanlaBexCancelConfirmDirections(deleteResponse);
        // Navigation uses the repository's settings and savedState rather than the view.
        NavController_ExtensionKtKt.resumedNavigation(cancelRepository.settings, cancelRepository.savedState, directions);
        return Unit.INSTANCE;
    }
}
