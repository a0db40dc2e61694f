// Stand-in for the app's backend, part 2: the payment, contract and account-deletion endpoints (see BackendStub).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's payment, contract and account-deletion endpoints: ListSubscriptionCharge
 * and DeleteUser, answered from {@link BackendState} (an account's payType, card and charges, the
 * devices' contract states).
 */
final class PaymentEndpoints {

    /** GpsDevice's ContractStatus ordinals under which an owner may leave: not yet contracted, cancelled. */
    private static final int UNREGISTERED = 0;
    private static final int CANCELLED = 8;

    private PaymentEndpoints() {
    }

    static void addTo(BackendStub stub) {
        BackendState state = stub.state();
        stub.add("ListSubscriptionCharge", (request, account) ->
                BackendStub.list(BackendStub.ok(), "paymentHistoryList", account.charges));
        stub.add("DeleteUser", (request, account) -> deleteUser(state, account));
    }

    /**
     * DeleteUser: refused (401) while a device the account owns has a contract that is neither
     * unmade nor cancelled; else the account is gone, and the answer lists the owned devices with the
     * day their data goes (the contract's end date when known, else today).
     */
    private static JsonObject deleteUser(BackendState state, BackendState.Account account) {
        List<JsonObject> deleted = new ArrayList<>();
        for (BackendState.Device device : state.devicesOf(account.userId)) {
            if (!Integer.valueOf(0).equals(device.watchers.get(account.userId))) {
                continue;
            }
            if (device.contractStatus != UNREGISTERED && device.contractStatus != CANCELLED) {
                return BackendStub.error(401);
            }
            JsonObject item = BackendStub.field(new JsonObject(), "gpsDeviceId", device.gpsDeviceId);
            deleted.add(BackendStub.field(item, "deleteDate",
                    device.nextUpdateDate != null ? device.nextUpdateDate : BackendState.now()));
        }
        state.removeAccount(account);
        return BackendStub.list(BackendStub.ok(), "deleteDeviceList", deleted);
    }
}
