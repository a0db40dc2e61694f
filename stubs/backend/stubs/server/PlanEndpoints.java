// Stand-in for the app's backend, plan area: a device's price plan change (see BackendStub).
package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * The backend stand-in's plan endpoints, computed from {@link BackendState}: SimulateChangePricePlan
 * offers a change of a card-paid device's plan (1 GPS plan at {@code communicationFee}, 2 voice
 * message plan at {@code voiceMessageCommunicationFee}, a month each) and what it costs now: a
 * dearer plan's extra fee for the days left until the device's next payment (its nextUpdateDate,
 * else the first of next month), a cheaper one nothing; the new fee applies from that payment.
 * ChangePricePlan applies the change last offered for that plan and processing date (another is
 * 400) and charges its extra fee with tax (ListSubscriptionCharge, feeClassification 1). Only the owner may ask (401); an unknown device, a plan other than 1 or 2, the device's own
 * plan or a device not under a card contract is 400.
 */
final class PlanEndpoints {

    private static final DateTimeFormatter PROCESSING = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private PlanEndpoints() {
    }

    static void addTo(BackendStub stub) {
        BackendState state = stub.state();
        stub.add("SimulateChangePricePlan", (request, account) -> simulate(state, request, account));
        stub.add("ChangePricePlan", (request, account) -> change(state, request, account));
    }

    /** The owner's card-paid device the request names and a plan it may change to, else the error to answer. */
    private static Object checked(BackendState state, JsonObject request, BackendState.Account account) {
        BackendState.Device device = request.has("deviceId")
                ? state.watchedDevice(account.userId, request.get("deviceId").getAsLong()) : null;
        int plan = request.has("pricePlan") ? request.get("pricePlan").getAsInt() : 0;
        if (device == null || (plan != 1 && plan != 2)) {
            return BackendStub.error(400);
        }
        if (!Integer.valueOf(0).equals(device.watchers.get(account.userId))) {
            return BackendStub.error(401);
        }
        boolean contracted = device.contractStatus >= 4 && device.contractStatus <= 6;
        if (plan == device.pricePlan || !contracted || device.payType == null || device.payType != 0) {
            return BackendStub.error(400);
        }
        return device;
    }

    private static JsonObject simulate(BackendState state, JsonObject request, BackendState.Account account) {
        Object checked = checked(state, request, account);
        if (!(checked instanceof BackendState.Device)) {
            return (JsonObject) checked;
        }
        BackendState.Device device = (BackendState.Device) checked;
        int plan = request.get("pricePlan").getAsInt();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime next = device.nextUpdateDate != null ? LocalDateTime.parse(device.nextUpdateDate, SERVER)
                : now.toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay();
        LocalDate today = now.toLocalDate();
        long daysLeft = Math.max(0, Math.min(today.lengthOfMonth(), ChronoUnit.DAYS.between(today, next.toLocalDate())));
        int extra = fee(state, plan) - fee(state, device.pricePlan);
        int difference = extra > 0 ? (int) (extra * daysLeft / today.lengthOfMonth()) : 0;
        JsonObject offer = BackendStub.field(BackendStub.ok(), "processingDate", now.format(PROCESSING));
        BackendStub.field(offer, "differenceAmount", difference);
        BackendStub.field(offer, "nextPaymentAttempt", next.format(SERVER));
        BackendStub.field(offer, "tax", state.tax);
        device.planChange = BackendStub.field(offer.deepCopy(), "pricePlan", plan);
        return offer;
    }

    private static JsonObject change(BackendState state, JsonObject request, BackendState.Account account) {
        Object checked = checked(state, request, account);
        if (!(checked instanceof BackendState.Device)) {
            return (JsonObject) checked;
        }
        BackendState.Device device = (BackendState.Device) checked;
        JsonObject offer = device.planChange;
        if (offer == null || !request.has("processingDate")
                || offer.get("pricePlan").getAsInt() != request.get("pricePlan").getAsInt()
                || !offer.get("processingDate").getAsString().equals(request.get("processingDate").getAsString())) {
            return BackendStub.error(400);
        }
        device.pricePlan = request.get("pricePlan").getAsInt();
        device.planChange = null;
        // a dearer plan's extra fee is charged now
        if (offer.get("differenceAmount").getAsInt() > 0) {
            state.charge(account, device, state.withTax(offer.get("differenceAmount").getAsInt()), 1);
        }
        device.touch();
        return BackendStub.ok();
    }

    /** A plan's monthly fee: 1 the GPS plan, 2 the voice message plan (SubscriptionItemInfo's fees). */
    private static int fee(BackendState state, int plan) {
        return plan == 2 ? state.voiceMessageCommunicationFee : plan == 1 ? state.communicationFee : 0;
    }
}
