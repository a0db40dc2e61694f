// Stand-in for the carrier billing pages of the app's backend (/app/Carrier, /app/CarrierEnd), which can't be had: see the class comment.
package stubs.server;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The backend's carrier billing pages (docomo, au, SoftBank billing): a web page the app opens in a
 * web view, where the user agrees with the carrier, and which then moves to a result URL the app
 * reads. Robolectric's web view loads no page, so a test hands the URL the app loaded to
 * {@link #resultOf(String)} and the result URL it answers back to the app's web view client, as the
 * page's redirect would. The result is computed from the URL's parameters and {@link BackendState}:
 * <ul>
 * <li>{@code /app/Carrier?payType&deviceId&token[&firstMonthFreeFlag&inviteCode][&pricePlan]} →
 * {@code /app/CarrierResult?result=0&contractStatus=4} when the carrier makes the contract (the
 * device becomes contracted, paid through that carrier, on the plan; the account pays that way, a
 * valid friend's code is used, and the first month's charge is recorded),
 * else {@code result=1}. By default the carrier makes no contract (the user does not get through
 * the carrier's page): only a test's own {@link #agree(BackendState.Account)} lets it.</li>
 * <li>{@code /app/CarrierEnd?deviceId&token} → {@code /app/CarrierEndResult?result=0&deleteDate=…}
 * when the token's account owns the device under a carrier contract: the contract ends, and its
 * data goes on the next renewal date (today when none); else {@code result=1}.</li>
 * </ul>
 */
public final class CarrierEndpoints {

    /** GpsDevice's ContractStatus ordinals the pages move between. */
    private static final int CONTRACTED = 4;
    private static final int CANCELLATION = 7;
    private static final int CANCELLED = 8;

    private static volatile BackendStub stub;
    /** The accounts whose carrier agrees to bill them (kept with the account, so reset() forgets it). */
    private static final Set<BackendState.Account> agreed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CarrierEndpoints() {
    }

    static void addTo(BackendStub backend) {
        stub = backend;
    }

    /** The carrier lets the account's contract be made on its billing page (a test's own call). */
    public static void agree(BackendState.Account account) {
        agreed.add(account);
    }

    /** The result URL the carrier page at [url] (the URL the app loaded) moves to, or null for another page. */
    public static String resultOf(String url) {
        URI uri = URI.create(url);
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int equals = pair.indexOf('=');
                query.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }
        switch (uri.getPath()) {
            case "/app/Carrier": return page("CarrierResult", carrier(query));
            case "/app/CarrierEnd": return page("CarrierEndResult", carrierEnd(query));
            default: return null;
        }
    }

    /** The contract page: made (result 0 and the new contract state) only for a valid request the carrier agrees to. */
    private static String carrier(Map<String, String> query) {
        BackendState state = stub.state();
        BackendState.Account account = state.accountOfToken(query.get("token"));
        BackendState.Device device = account == null ? null : state.watchedDevice(account.userId, number(query.get("deviceId")));
        int payType = (int) number(query.get("payType"));
        if (device == null || !Integer.valueOf(0).equals(device.watchers.get(account.userId)) || payType < 1 || payType > 3
                || (device.contractStatus >= CONTRACTED && device.contractStatus <= CANCELLATION) || !agreed.contains(account)) {
            return "result=1";
        }
        synchronized (state) {
            device.contractStatus = CONTRACTED;
            device.payType = payType;
            if (query.containsKey("pricePlan")) {
                device.pricePlan = (int) number(query.get("pricePlan"));
            }
            account.payType = payType;
            device.deleteDate = null;
            // a friend's invite code, once valid, is used; with the free-first-month flag the first month costs nothing
            boolean invited = state.useInviteCode(account, query.get("inviteCode"));
            state.startContract(account, device, invited && "1".equals(query.get("firstMonthFreeFlag")));
            device.touch();
        }
        return "result=0&contractStatus=" + CONTRACTED;
    }

    /** The cancellation page: the owner's carrier contract ends (result 0 and the day its data goes). */
    private static String carrierEnd(Map<String, String> query) {
        BackendState state = stub.state();
        BackendState.Account account = state.accountOfToken(query.get("token"));
        BackendState.Device device = account == null ? null : state.watchedDevice(account.userId, number(query.get("deviceId")));
        if (device == null || !Integer.valueOf(0).equals(device.watchers.get(account.userId)) || device.payType == null
                || device.payType < 1 || device.contractStatus < CONTRACTED || device.contractStatus > CANCELLATION) {
            return "result=1";
        }
        String deleteDate;
        synchronized (state) {
            device.contractStatus = CANCELLED;
            deleteDate = device.nextUpdateDate != null ? device.nextUpdateDate : BackendState.now();
            device.deleteDate = deleteDate;
            device.touch();
        }
        return "result=0&deleteDate=" + URLEncoder.encode(deleteDate, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String page(String name, String query) {
        return "https://" + stub.address() + "/app/" + name + "?" + query;
    }

    private static long number(String text) {
        try {
            return text == null ? -1 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
