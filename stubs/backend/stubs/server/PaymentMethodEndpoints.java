// Stand-in for the app's backend, part of the payment method screen (SET-S27, see BackendStub).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's answers to the payment method screen: CheckInviteCode (a friend's invite
 * code) and the carrier billing allow list (GET phone/settings/allowlist.json), from {@link BackendState}.
 */
final class PaymentMethodEndpoints {

    private PaymentMethodEndpoints() {
    }

    static void addTo(BackendStub stub) {
        BackendState state = stub.state();
        stub.add("CheckInviteCode", (request, account) -> checkInviteCode(state, request, account));
        stub.addGet("/phone/settings/allowlist.json", () -> allowList(stub));
    }

    /**
     * CheckInviteCode: a code is good when it is another account's invite code and this account has
     * used none yet; else error 403 (the code the app shows as not usable).
     */
    private static JsonObject checkInviteCode(BackendState state, JsonObject request, BackendState.Account account) {
        BackendState.Account friend = state.accountOfInviteCode(BackendStub.text(request, "inviteCode"));
        if (friend == null || friend == account || account.usedInviteCode != 0) {
            return BackendStub.error(403);
        }
        return BackendStub.ok();
    }

    /** The domains a carrier billing page may move through: the backend's own, where its /app/Carrier pages are. */
    private static JsonObject allowList(BackendStub stub) {
        List<JsonObject> domains = new ArrayList<>();
        domains.add(BackendStub.field(new JsonObject(), "domain", stub.address()));
        JsonObject answer = new JsonObject();
        return BackendStub.list(answer, "allowlist", domains);
    }
}
