// Stand-in for the app's backend server (app.network.MiteneApi), which can't be had: see the class comment.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's backend, the JSON-over-HTTPS server behind app.network.MiteneApi, which
 * can't be had. An in-memory HTTPS server on port 443 of 127.0.0.1 (a self-signed certificate made
 * at start) that answers the MiteneApi endpoints the entrance and the map top's first load call:
 * POST api/v1.0/{TemporaryRegistration, Registration, Login, ResetPassword, Logout, AppVersion,
 * ImportantInformation, SubscriptionItemInfo, ListUsualFaq, UserInfo4, ListWatchOverDevice2,
 * DeviceInfo4, ListDeviceSpot3, ListDeviceActionRange, DeviceTelleNex, DeviceLocationHistory,
 * NoticeHistory, RegistPushToken, UpdateMailAddress, UpdatePassword, JudgeDeviceOwner2,
 * UpdateDeviceInfo3 (RegistDevice), CreateFollowerCode, DeleteFollowerCode, FollowerCode}, reading and
 * writing JSON in the shapes of jp.co.oblato.miteneGPS.api.param; the later areas' endpoints are in
 * files of their own (SettingsEndpoints, PaymentEndpoints, DetailEndpoints, SpotEndpoints,
 * MessageEndpoints, NotifyEndpoints), added in the constructor. Every answer is computed from the
 * request and {@link BackendState}.
 *
 * <p>Requests must be POSTs with a JSON content type and the App-Key the app sends (else HTTP 405,
 * 415, 403). Answers are HTTP 200 with {@code result} 0, or {@code result} 1 and an {@code error}
 * the app's handlers check: 300 = not authenticated (wrong password or unknown address at Login; a
 * missing, "none" or unknown X-Credential-Token elsewhere), 400 = a missing or malformed mail
 * address, an empty password, or a device the user doesn't watch, 401 = the address is in the wrong
 * state (TemporaryRegistration of an address that has an account; Registration without a temporary
 * registration or for an existing account; Login of an address only temporarily registered;
 * ResetPassword of an unknown address).
 *
 * <p>{@link #start()} starts it once per JVM (class loader), makes this JVM trust its certificate
 * and sets the system property {@code mitene.server.domain}, which app.fragment.ServerEnvironment
 * reads, to its address: call it before app.network.ApiClient is first used. ApiClient puts the
 * domain into Uri.Builder.authority(), which percent-encodes a ":port", so the stand-in takes the
 * HTTPS default port 443 (binding it needs root, as on this project's machines); when 127.0.0.1:443
 * is taken it tries 127.0.0.2 to 127.0.0.9.
 */
public final class BackendStub {

    /** The App-Key ApiClient sends for the environment in use (ServerEnvironment.Develop). */
    public static final String APP_KEY = "<STUB_APP_KEY>";
    public static final String DOMAIN_PROPERTY = "mitene.server.domain";

    private static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final char[] PASSWORD = "stub-server".toCharArray();
    private static BackendStub running;

    private final BackendState state = new BackendState();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpsServer server;
    private final X509Certificate certificate;
    private final Map<String, Integer> failNext = new HashMap<>();
    private final Map<String, Integer> errorNext = new HashMap<>();
    private volatile boolean unreachable;
    /** Endpoints for logged-in accounts that later areas add, each in its own file (see {@link Endpoint}). */
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Files computed at each GET of their path (an area's file adds them with addGet). */
    private final Map<String, java.util.function.Supplier<JsonObject>> gets = new HashMap<>();

    /** One endpoint's answer for a logged-in account, computed from the request and {@link #state()}. */
    interface Endpoint {
        JsonObject answer(JsonObject request, BackendState.Account account);
    }

    /** Starts the stand-in (once), trusts it in this JVM, points ServerEnvironment at it. */
    public static synchronized BackendStub start() {
        try {
            if (running == null) {
                running = new BackendStub();
            }
            // once, and again after the stand-in of another class loader (a test in another Robolectric
            // sandbox, e.g. another graphics mode) took this JVM's trust and domain settings
            if (!running.address().equals(System.getProperty(DOMAIN_PROPERTY))) {
                running.trustInThisJvm();
                System.setProperty(DOMAIN_PROPERTY, running.address());
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        return running;
    }

    private BackendStub() throws Exception {
        // areas' endpoint files, one line each
        SettingsEndpoints.addTo(this);
        PaymentEndpoints.addTo(this);
        DetailEndpoints.addTo(this);
        SpotEndpoints.addTo(this);
        MessageEndpoints.addTo(this);
        NotifyEndpoints.addTo(this);
        PaymentMethodEndpoints.addTo(this);
        PlanEndpoints.addTo(this);
        CarrierEndpoints.addTo(this);
        // a watcher code once used to add its account (AddDeviceFollower) is no longer valid
        Endpoint addFollower = endpoints.get("AddDeviceFollower");
        add("AddDeviceFollower", (request, account) -> {
            JsonObject answer = addFollower.answer(request, account);
            if (answer.get("result").getAsInt() == 0) {
                state.deleteFollowerCode(request.get("addUserId").getAsInt());
            }
            return answer;
        });
        server = bind();
        String address = address();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=" + address);
        // the JDK's clock, not Robolectric's (which its instrumentation puts behind System.currentTimeMillis)
        long now = Instant.now().toEpochMilli();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now),
                new Date(now - 86_400_000L), new Date(now + 86_400_000L), name, keyPair.getPublic());
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[]{
                new GeneralName(GeneralName.iPAddress, address)}));
        certificate = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("stub", keyPair.getPrivate(), PASSWORD, new X509Certificate[]{certificate});
        // The JVM's first provider: under Robolectric that is Conscrypt, with which the JDK's own TLS
        // classes fail to start in the same JVM
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);

        server.setHttpsConfigurator(new HttpsConfigurator(context));
        ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    private static HttpsServer bind() throws IOException {
        for (int i = 1; ; i++) {
            try {
                return HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0." + i), 443), 16);
            } catch (BindException e) {
                if (i == 9) {
                    throw e;
                }
            }
        }
    }

    /**
     * Makes this JVM trust the certificate: the javax.net.ssl.trustStore properties name a
     * trust store holding it, which the platform trust manager that OkHttpClient.Builder().build()
     * in ApiClient takes reads (OkHttp's JDK platform directly; its Conscrypt platform, the one
     * under Robolectric, copies the JDK's default trusted certificates), and it is the default
     * SSLContext and HttpsURLConnection's default socket factory.
     */
    private void trustInThisJvm() throws Exception {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stub", certificate);
        File file = File.createTempFile("stub-server", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /** The address it listens on (port 443), e.g. "127.0.0.1". */
    public String address() {
        return server.getAddress().getAddress().getHostAddress();
    }

    /** Adds an endpoint (an area's file calls this from its addTo(stub)). */
    void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Adds a JSON file served by GET at [path], computed at each request. */
    void addGet(String path, java.util.function.Supplier<JsonObject> file) {
        gets.put(path, file);
    }

    public BackendState state() {
        return state;
    }

    /** Forgets all state and pending failures (call at the start of each test). */
    public synchronized void reset() {
        state.clear();
        failNext.clear();
        errorNext.clear();
        unreachable = false;
    }

    /** The next call of the endpoint (e.g. "Login") answers this HTTP status with no body. */
    public synchronized void failNext(String endpoint, int httpStatus) {
        failNext.put(endpoint, httpStatus);
    }

    /** The next call of the endpoint answers HTTP 200 with result 1 and this error code. */
    public synchronized void errorNext(String endpoint, int errorCode) {
        errorNext.put(endpoint, errorCode);
    }

    /** While set, every connection is dropped without an answer, as if the server can't be reached. */
    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (unreachable) {
                return;
            }
            String path = exchange.getRequestURI().getPath();
            byte[] file = exchange.getRequestMethod().equals("GET") ? state.files.get(path) : null;
            if (file == null && exchange.getRequestMethod().equals("GET") && gets.containsKey(path)) {
                file = gson.toJson(gets.get(path).get()).getBytes(StandardCharsets.UTF_8);
            }
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                exchange.getResponseBody().write(file);
                return;
            }
            String endpoint = path.startsWith("/api/v1.0/") ? path.substring("/api/v1.0/".length()) : "";
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Integer status;
            Integer error;
            synchronized (this) {
                status = failNext.remove(endpoint);
                error = status == null ? errorNext.remove(endpoint) : null;
            }
            if (status == null && !exchange.getRequestMethod().equals("POST")) {
                status = 405;
            } else if (status == null && (contentType == null || !contentType.startsWith("application/json"))) {
                status = 415;
            } else if (status == null && !APP_KEY.equals(exchange.getRequestHeaders().getFirst("App-Key"))) {
                status = 403;
            }
            JsonObject answer = null;
            if (status == null) {
                answer = error != null ? error(error) : answer(endpoint, body(exchange.getRequestBody()),
                        exchange.getRequestHeaders().getFirst("X-Credential-Token"));
                status = answer == null ? 404 : 200;
            }
            byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
        }
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        JsonElement element = text.isBlank() ? null : JsonParser.parseString(text);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The answer of one endpoint, or null for one it doesn't know. */
    private JsonObject answer(String endpoint, JsonObject request, String token) {
        switch (endpoint) {
            case "TemporaryRegistration": return temporaryRegistration(text(request, "mailAddress"));
            case "Registration": return registration(text(request, "mailAddress"), text(request, "password"));
            case "Login": return login(text(request, "mailAddress"), text(request, "password"));
            case "ResetPassword": return resetPassword(text(request, "mailAddress"));
            case "AppVersion": return field(ok(), "androidVersionCode", state.appVersionCode);
            case "ImportantInformation": return importantInformation();
            case "SubscriptionItemInfo": return subscriptionItemInfo();
            case "ListUsualFaq": return listUsualFaq(request.has("faq") ? request.get("faq").getAsInt() : 0);
            default: break;
        }
        BackendState.Account account = state.accountOfToken(token);
        switch (endpoint) {
            case "Logout":
            case "UserInfo4":
            case "ListWatchOverDevice2":
            case "DeviceInfo4":
            case "ListDeviceSpot3":
            case "ListDeviceActionRange":
            case "DeviceTelleNex":
            case "DeviceLocationHistory":
            case "NoticeHistory":
            case "RegistPushToken":
            case "UpdateMailAddress":
            case "UpdatePassword":
            case "JudgeDeviceOwner2":
            case "CreateFollowerCode":
            case "DeleteFollowerCode":
            case "FollowerCode":
            case "UpdateDeviceInfo3":
                break;
            default:
                if (!endpoints.containsKey(endpoint)) {
                    return null;
                }
        }
        if (account == null) {
            return error(300);
        }
        if (endpoints.containsKey(endpoint)) {
            return endpoints.get(endpoint).answer(request, account);
        }
        if (endpoint.equals("Logout")) {
            state.revokeToken(token);
            return ok();
        }
        if (endpoint.equals("RegistPushToken")) {
            state.registerPushToken(account.userId, text(request, "deviceToken"));
            return ok();
        }
        if (endpoint.equals("UpdateMailAddress")) {
            return updateMailAddress(account, text(request, "mailAddress"));
        }
        if (endpoint.equals("UpdatePassword")) {
            return updatePassword(account, text(request, "password"), text(request, "newPassword"));
        }
        if (endpoint.equals("UserInfo4")) {
            JsonObject answer = field(field(ok(), "mailAddress", account.mailAddress), "userId", account.userId);
            if (account.cardLastFourDigit != null) {
                JsonObject card = field(new JsonObject(), "cardLastFourDigit", account.cardLastFourDigit);
                answer.add("cardInfo", field(field(card, "cardExpMonth", account.cardExpMonth), "cardExpYear", account.cardExpYear));
            }
            field(answer, "usedInviteCode", account.usedInviteCode);
            return field(field(answer, "payType", account.payType), "inviteCode", account.inviteCode);
        }
        if (endpoint.equals("ListWatchOverDevice2")) {
            return listWatchOverDevice(account);
        }
        if (endpoint.equals("JudgeDeviceOwner2")) {
            return judgeDeviceOwner(text(request, "gpsDeviceId"));
        }
        if (endpoint.equals("CreateFollowerCode")) {
            return followerCode(state.issueFollowerCode(account.userId));
        }
        if (endpoint.equals("DeleteFollowerCode")) {
            state.deleteFollowerCode(account.userId);
            return ok();
        }
        if (endpoint.equals("FollowerCode")) {
            return followerCode(state.followerCodeOf(account.userId));
        }
        if (endpoint.equals("UpdateDeviceInfo3")) {
            // Type 1 is RegistDevice; the others update one setting (SettingsEndpoints).
            return request.has("type") && request.get("type").getAsInt() == 1
                    ? registDevice(account, text(request, "gpsDeviceId"), text(request, "deviceName"), text(request, "profileImage"))
                    : SettingsEndpoints.updateDeviceInfo(state, account, request);
        }
        BackendState.Device device = request.has("deviceId")
                ? state.watchedDevice(account.userId, request.get("deviceId").getAsLong()) : null;
        if (device == null) {
            return error(400);
        }
        switch (endpoint) {
            case "DeviceInfo4": return deviceInfo(device);
            case "ListDeviceSpot3": return list(field(ok(), "updated", device.spotsUpdated()), "spotList", device.spots);
            case "ListDeviceActionRange": return list(ok(), "actionRangeList", device.actionRanges);
            case "DeviceTelleNex": return field(field(field(ok(), "updated", device.updated), "mode", device.telleNexMode), "telleNexData", device.telleNexData);
            case "DeviceLocationHistory": return locationHistory(device, text(request, "lastPositioningDate"));
            default: return list(ok(), "noticeList", device.notices);
        }
    }

    /**
     * JudgeDeviceOwner2: an unknown device ID is error 400; a known one may be registered as the
     * caller's own ("possible") only while no account owns it.
     */
    private JsonObject judgeDeviceOwner(String gpsDeviceId) {
        BackendState.Device device = state.deviceOfSerial(gpsDeviceId);
        if (device == null) {
            return error(400);
        }
        JsonObject answer = field(ok(), "generationNo", device.generationNo);
        answer.addProperty("possible", !device.watchers.containsValue(0));
        return answer;
    }

    /** CreateFollowerCode / FollowerCode: the code and its seconds left; no code (none or expired) answers neither. */
    private JsonObject followerCode(BackendState.FollowerCode code) {
        if (code == null) {
            return ok();
        }
        return field(field(ok(), "followerCode", code.code), "expirationSecond", code.secondsLeft());
    }

    /**
     * UpdateDeviceInfo3 type 1 (RegistDevice): an unknown device ID or an empty name is error 400, a
     * device some account owns is 401; else the caller's account owns it under the name (and the photo
     * sent, if any), and the answer carries its deviceId.
     */
    private JsonObject registDevice(BackendState.Account account, String gpsDeviceId, String deviceName, String profileImage) {
        BackendState.Device device = state.deviceOfSerial(gpsDeviceId);
        if (device == null || deviceName == null || deviceName.isEmpty()) {
            return error(400);
        }
        if (device.watchers.containsValue(0)) {
            return error(401);
        }
        state.registerOwner(account.userId, device, deviceName);
        state.keepProfileImage(device, profileImage);
        return field(ok(), "deviceId", device.deviceId);
    }

    private JsonObject temporaryRegistration(String mailAddress) {
        if (!isMailAddress(mailAddress)) {
            return error(400);
        }
        if (state.account(mailAddress) != null) {
            return error(401);
        }
        state.temporarilyRegister(mailAddress);
        return ok();
    }

    private JsonObject registration(String mailAddress, String password) {
        if (!isMailAddress(mailAddress) || password == null || password.isEmpty()) {
            return error(400);
        }
        if (state.account(mailAddress) != null || !state.isTemporarilyRegistered(mailAddress)) {
            return error(401);
        }
        state.createAccount(mailAddress, password);
        return ok();
    }

    private JsonObject login(String mailAddress, String password) {
        if (!isMailAddress(mailAddress) || password == null || password.isEmpty()) {
            return error(400);
        }
        BackendState.Account account = state.account(mailAddress);
        if (account == null && state.isTemporarilyRegistered(mailAddress)) {
            return error(401);
        }
        if (account == null || !state.passwordMatches(mailAddress, password)) {
            return error(300);
        }
        JsonObject answer = field(ok(), "credentialToken", state.issueToken(account));
        return field(field(answer, "uuid", account.uuid), "userId", account.userId);
    }

    private JsonObject resetPassword(String mailAddress) {
        if (!isMailAddress(mailAddress)) {
            return error(400);
        }
        if (state.account(mailAddress) == null) {
            return error(401);
        }
        state.sendMail("ResetPassword", mailAddress);
        return ok();
    }

    /** 400: not an e-mail address; 401: another account already logs in with it. */
    private JsonObject updateMailAddress(BackendState.Account account, String mailAddress) {
        if (!isMailAddress(mailAddress)) {
            return error(400);
        }
        if (state.account(mailAddress) != null) {
            return error(401);
        }
        state.changeMailAddress(account, mailAddress);
        return ok();
    }

    /** 400: no new password; 401: the current password is wrong. */
    private JsonObject updatePassword(BackendState.Account account, String password, String newPassword) {
        if (newPassword == null || newPassword.isEmpty()) {
            return error(400);
        }
        if (!state.passwordMatches(account.mailAddress, password)) {
            return error(401);
        }
        state.changePassword(account, newPassword);
        return ok();
    }

    private JsonObject importantInformation() {
        JsonObject answer = ok();
        if (state.informationTitle != null) {
            field(answer, "informationId", state.informationId);
            field(answer, "title", state.informationTitle);
            field(answer, "date", state.informationDate);
        }
        return answer;
    }

    private JsonObject subscriptionItemInfo() {
        JsonObject answer = field(ok(), "communicationFee", state.communicationFee);
        field(answer, "voiceMessageCommunicationFee", state.voiceMessageCommunicationFee);
        return field(field(answer, "tax", state.tax), "freePeriod", state.freePeriod);
    }

    /** The FAQ set the request asks for (BackendState.addFaq) and the notices (BackendState.addInformation). */
    private JsonObject listUsualFaq(int faq) {
        return list(list(ok(), "helpList", state.faqs(faq)), "informationList", state.informations());
    }

    private JsonObject listWatchOverDevice(BackendState.Account account) {
        JsonArray list = new JsonArray();
        List<BackendState.Device> devices = state.devicesOf(account.userId);
        for (int i = 0; i < devices.size(); i++) {
            BackendState.Device device = devices.get(i);
            JsonObject item = field(new JsonObject(), "deviceId", device.deviceId);
            field(item, "authority", device.watchers.get(account.userId));
            field(item, "deviceInfoUpdated", device.updated);
            field(item, "spotInfoUpdated", device.spotsUpdated());
            field(item, "sort", device.sorts.getOrDefault(account.userId, i + 1));
            list.add(field(item, "iconColor", device.iconColors.getOrDefault(account.userId, 0)));
        }
        JsonObject answer = ok();
        answer.add("deviceInfoList", list);
        return answer;
    }

    private JsonObject deviceInfo(BackendState.Device device) {
        JsonObject answer = field(ok(), "updated", device.updated);
        field(answer, "contractStatus", device.contractStatus);
        field(answer, "gpsDeviceId", device.gpsDeviceId);
        field(answer, "deviceName", device.deviceName);
        field(answer, "nextUpdateDate", device.nextUpdateDate);
        // the photo's path, served by GET at this address
        field(answer, "profileImageUrl", device.profileImageUrl.isEmpty() ? "" : "https://" + address() + device.profileImageUrl);
        field(answer, "freq", device.freq);
        field(answer, "weakWifiExclusion", device.weakWifiExclusion);
        field(answer, "payType", device.payType);
        field(answer, "generationNo", device.generationNo);
        field(answer, "notice", device.notice);
        return field(answer, "pricePlan", device.pricePlan);
    }

    /** The device's positions after [since] (all when null), newest first. */
    private JsonObject locationHistory(BackendState.Device device, String since) {
        JsonArray list = new JsonArray();
        for (BackendState.Location location : device.locations) {
            // the dates' fixed-width form sorts as text
            if (since == null || location.positioningDate.compareTo(since) > 0) {
                JsonObject item = field(new JsonObject(), "positioningDate", location.positioningDate);
                field(field(item, "lat", location.lat), "lng", location.lng);
                field(field(item, "accuracy", location.accuracy), "battery", location.battery);
                field(item, "address", location.address);
                list.add(field(field(item, "wifi", location.wifi), "step", location.step));
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        JsonObject answer = ok();
        answer.add("historyList", newestFirst);
        return answer;
    }

    private static boolean isMailAddress(String text) {
        return text != null && MAIL.matcher(text).matches();
    }

    static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject ok() {
        return field(new JsonObject(), "result", 0);
    }

    static JsonObject error(int code) {
        JsonObject answer = field(field(new JsonObject(), "result", 1), "error", code);
        return field(answer, "errorMessage", "error " + code);
    }

    static JsonObject list(JsonObject answer, String name, List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        answer.add(name, array);
        return answer;
    }

    static JsonObject field(JsonObject object, String name, Object value) {
        if (value instanceof Number) {
            object.addProperty(name, (Number) value);
        } else if (value != null) {
            object.addProperty(name, value.toString());
        }
        return object;
    }
}
