package cancel.confirm;

import app.settings.operationmode.OperationModeHolder;

import java.util.List;

import jp.co.oblato.miteneGPS.api.param.DeleteAccount;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import retrofit2.Response;

import va.a1_2;

/**
 * Builds a delete-account result for one device from the status-update response, then navigates
 * with it.
 */
public final class DeleteDeviceCoroutine extends kh.i_2 implements ph.d_2 {
    public final CancelConfirmDependencies owner;
    public final GpsDevice device;
    public final Response response;

    /**
     * Note the argument order differs from the field order: device, owner, completion, response.
     */
    public DeleteDeviceCoroutine(GpsDevice device, CancelConfirmDependencies owner, ih.e_2 completion, Response response) {
        super(2, completion);
        this.owner = owner;
        this.device = device;
        this.response = response;
    }

    @Override
    public final ih.e_2 create(Object value, ih.e_2 completion) {
        GpsDevice device = this.device;
        Response response = this.response;
        return new DeleteDeviceCoroutine(device, owner, completion, response);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        DeleteDeviceCoroutine coroutine = (DeleteDeviceCoroutine) create(value, (ih.e_2) completion);
        eh.v_2 unit = eh.v_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jh.a_2 singletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(result);
        OperationModeHolder cancelRepository = this.owner.cancelRepository;
        String serialNumber = device.serialNumber;
        UpdateDeviceStatus.Response body = (UpdateDeviceStatus.Response) response.b;
        String deleteDate;
        // A missing body or delete date becomes an empty string, so navigation still happens.
        if (body == null || (deleteDate = body.getDeleteDate()) == null) {
            deleteDate = "";
        }
        // A single-element list: only this device is reported as deleted.
        List list = bh.b_2.C(new DeleteAccount.Response.DeleteDevice(serialNumber, deleteDate));
        DeleteAccount.Response deleteResponse = new DeleteAccount.Response(list);
        LanlaBexCancelConfirmDirections directions = new LanlaBexCancelConfirmDirections(deleteResponse);
        // Navigation uses the holder's saved state and settings together with the new directions.
        a1_2.j(cancelRepository.savedState, cancelRepository.settings, directions);
        return eh.v_2.a;
    }
}
