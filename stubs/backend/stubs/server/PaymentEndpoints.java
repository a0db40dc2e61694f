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
        stub.add("UpdateDeviceStatus3", (request, account) -> updateDeviceStatus(state, request, account));
        stub.add("UpdateCustomerInfo", (request, account) -> updateCustomerInfo(state, request, account));
    }

    /** GpsDevice's ContractStatus ordinals a contract moves between. */
    private static final int CONTRACTED = 4;
    private static final int SETTLEMENT_PROCESS = 6;
    private static final int CANCELLATION = 7;

    /**
     * UpdateDeviceStatus3, the owner's change of a device's contract: requestType 0 starts it (card
     * billing: the account needs a card first, else 402), 1 cancels it at the next renewal (card
     * contracts only), 2 undoes that, 3 ends it now (its data goes today). Another state than the
     * request needs is 400; a watcher who doesn't own the device is 401.
     */
    private static JsonObject updateDeviceStatus(BackendState state, JsonObject request, BackendState.Account account) {
        BackendState.Device device = request.has("deviceId")
                ? state.watchedDevice(account.userId, request.get("deviceId").getAsLong()) : null;
        if (device == null || !request.has("requestType")) {
            return BackendStub.error(400);
        }
        if (!Integer.valueOf(0).equals(device.watchers.get(account.userId))) {
            return BackendStub.error(401);
        }
        int status = device.contractStatus;
        boolean contracted = status >= CONTRACTED && status <= SETTLEMENT_PROCESS;
        String deleteDate = null;
        switch (request.get("requestType").getAsInt()) {
            case 0:
                if (contracted || status == CANCELLATION) {
                    return BackendStub.error(400);
                }
                if (account.payType == null || account.payType != 0) {
                    return BackendStub.error(402);
                }
                device.contractStatus = CONTRACTED;
                device.payType = 0;
                device.deleteDate = null;
                device.pricePlan = request.has("pricePlan") ? request.get("pricePlan").getAsInt() : device.pricePlan;
                // a friend's invite code, once valid, is used; with the free-first-month flag the first month costs nothing
                boolean invited = state.useInviteCode(account, BackendStub.text(request, "inviteCode"));
                state.startContract(account, device, invited && request.has("firstMonthFreeFlag")
                        && !request.get("firstMonthFreeFlag").isJsonNull() && request.get("firstMonthFreeFlag").getAsInt() == 1);
                break;
            case 1:
                if (!contracted || device.payType == null || device.payType != 0) {
                    return BackendStub.error(400);
                }
                device.contractStatus = CANCELLATION;
                deleteDate = device.nextUpdateDate;
                break;
            case 2:
                if (status != CANCELLATION) {
                    return BackendStub.error(400);
                }
                device.contractStatus = CONTRACTED;
                device.deleteDate = null;
                break;
            case 3:
                if (!contracted && status != CANCELLATION) {
                    return BackendStub.error(400);
                }
                device.contractStatus = CANCELLED;
                deleteDate = BackendState.now();
                break;
            default:
                return BackendStub.error(400);
        }
        device.deleteDate = deleteDate != null ? deleteDate : device.deleteDate;
        device.touch();
        JsonObject answer = BackendStub.field(BackendStub.ok(), "contractStatus", device.contractStatus);
        return deleteDate == null ? answer : BackendStub.field(answer, "deleteDate", deleteDate);
    }

    /**
     * UpdateCustomerInfo: the account's card becomes the one the card token stands for (the token
     * service's tokens start "tok_"; anything else is a card the service refused, 402), so it pays by
     * card, and its last four digits and expiry (the token service's card of the token) are kept; the
     * answer lists its owned devices' contract states.
     */
    private static JsonObject updateCustomerInfo(BackendState state, JsonObject request, BackendState.Account account) {
        String token = BackendStub.text(request, "cardToken");
        if (token == null || !token.startsWith("tok_")) {
            return BackendStub.error(402);
        }
        com.stripe.android.model.Card card = com.stripe.android.Stripe.cardOf(token);
        if (card == null) {
            return BackendStub.error(402);
        }
        account.payType = 0;
        account.cardToken = token;
        account.cardLastFourDigit = card.getLast4();
        account.cardExpMonth = card.getExpMonth();
        account.cardExpYear = card.getExpYear();
        List<JsonObject> statuses = new ArrayList<>();
        for (BackendState.Device device : state.devicesOf(account.userId)) {
            if (Integer.valueOf(0).equals(device.watchers.get(account.userId))) {
                JsonObject item = BackendStub.field(new JsonObject(), "deviceId", device.deviceId);
                statuses.add(BackendStub.field(item, "contractStatus", device.contractStatus));
            }
        }
        return BackendStub.list(BackendStub.ok(), "contractStatusList", statuses);
    }

    /**
     * DeleteUser: refused (401) while a device the account owns has a contract that is neither
     * unmade nor cancelled; else the account is gone, and the answer lists the owned devices with the
     * day their data goes (the day its cancellation set, else the contract's end date when known, else today).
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
            deleted.add(BackendStub.field(item, "deleteDate", device.deleteDate != null ? device.deleteDate
                    : device.nextUpdateDate != null ? device.nextUpdateDate : BackendState.now()));
        }
        state.removeAccount(account);
        return BackendStub.list(BackendStub.ok(), "deleteDeviceList", deleted);
    }
}
