/*
 * Holds in-memory tables: accounts keyed by mail address, credential tokens, devices keyed by id,
 * mails, push tokens and follower codes. Tests reach them through public synchronized methods;
 * package-private ones serve the rest of stubs.server. clear() empties the tables and restores the
 * id counters and default answers, and passwords are kept only as PBKDF2 hashes with a random
 * 16-byte salt.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stand-in for the state of the app's backend (app.network.MiteneApi's server): temporary
 * registrations, accounts with salted PBKDF2 password hashes, credential tokens, the devices each
 * account watches with the positions they reported, and the mails the server would have sent. Tests read and set it up through the
 * public methods; {@link BackendStub} computes every answer from the request and this state.
 */
public final class BackendState {

    /**
     * A mail the server would have sent: its kind ("TemporaryRegistration", "ResetPassword"), address
     * and, for a sign-up, the link that opens the app on the password step.
     */
    public static final class Mail {
        public final String kind;
        public final String address;
        public final String link;

        Mail(String kind, String address) {
            this.kind = kind;
            this.address = address;
            this.link = kind.equals("TemporaryRegistration")
                    ? "gpsapp://registration?mailAddress=" + URLEncoder.encode(address, StandardCharsets.UTF_8) : null;
        }
    }

    /** An account; the password is kept only as a salted hash. */
    public static final class Account {
        public final int userId;
        public final String uuid;
        /** The code a friend signs up with to be counted as invited by this account (UserInfo4). */
        public final String inviteCode;
        public volatile String mailAddress;
        final byte[] salt;
        volatile byte[] passwordHash;
        /** How the account pays (GpsDevice.PayType's ordinal: 0 card, 1 docomo, 2 au, 3 SoftBank), null before any payment. */
        public volatile Integer payType;
        /** The registered card's last four digits and expiry (null digits: no card). */
        public volatile String cardLastFourDigit;
        public volatile int cardExpMonth;
        public volatile int cardExpYear;
        /** The card token UpdateCustomerInfo last registered (the payment area's), null before. */
        public volatile String cardToken;
        /** 1 once the account has used a friend's invite code (UserInfo4's usedInviteCode), else 0. */
        public volatile int usedInviteCode;
        /** The account's charges, oldest first, in ListSubscriptionCharge's item shape. */
        public final List<JsonObject> charges = new java.util.concurrent.CopyOnWriteArrayList<>();

        Account(int userId, String mailAddress, byte[] salt, byte[] passwordHash) {
            this.userId = userId;
            this.uuid = UUID.randomUUID().toString();
            this.inviteCode = uuid.substring(0, 8).toUpperCase(Locale.US);
            this.mailAddress = mailAddress;
            this.salt = salt;
            this.passwordHash = passwordHash;
        }
    }

    /** A position the device reported ("yyyy/MM/dd HH:mm:ss", degrees, metres, battery level); a test may set the rest. */
    public static final class Location {
        public final String positioningDate;
        public final double lat;
        public final double lng;
        public double accuracy = 30;
        public int battery = 4;
        /** 1 = positioned by Wi-Fi. */
        public int wifi;
        public int step;
        public String address;
        /** 1 = left out of the positioning (DeviceLocationHistoryDetail's notUse), and the reason why (exclusionReason). */
        public int notUse;
        public int exclusionReason;

        Location(String positioningDate, double lat, double lng) {
            this.positioningDate = positioningDate;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A GPS device and the accounts that watch it (user id to authority, 0 = owner). */
    public static final class Device {
        public final long deviceId;
        public final String gpsDeviceId;
        public String deviceName;
        public final Map<Integer, Integer> watchers = new LinkedHashMap<>();
        /** When its info last changed ("yyyy/MM/dd HH:mm:ss"): the app reloads it when this moves. */
        public String updated = now();
        /** The contract status DeviceInfo answers (4 = contracted, in use). */
        public int contractStatus = 4;
        /** The hardware generation JudgeDeviceOwner2 and DeviceInfo answer. */
        public int generationNo = 1;
        /** Settings DeviceInfo answers: operation mode, weak Wi-Fi exclusion, notice button, price plan, pay type. */
        public int freq;
        public int weakWifiExclusion;
        public int notice;
        public int pricePlan;
        /** Plan area: the change SimulateChangePricePlan last offered (its answer and pricePlan), which ChangePricePlan applies; null when none. */
        public JsonObject planChange;
        public Integer payType;
        public String nextUpdateDate;
        /** The day its contract's cancellation lets its data go (set when cancelled; DeleteUser lists it), else null. */
        public String deleteDate;
        /** The path (served by GET) of the profile photo the owner last sent, "" when none: DeviceInfo's profileImageUrl. */
        public String profileImageUrl = "";
        /** The marker colour each watcher picked (user id to colour). */
        public final Map<Integer, Integer> iconColors = new LinkedHashMap<>();
        /** The place each watcher put it in its device list (user id to sort; unset: the order added). */
        public final Map<Integer, Integer> sorts = new LinkedHashMap<>();
        /** The profile photo the owner last sent (PNG in Base64), or null. */
        public String profileImage;
        /** The positions it reported, oldest first. */
        public final List<Location> locations = new ArrayList<>();
        /** What ListDeviceSpot3, ListDeviceActionRange and NoticeHistory answer, in those answers' item shapes. */
        public final List<JsonObject> spots = new ArrayList<>();
        public final List<JsonObject> actionRanges = new ArrayList<>();
        public final List<JsonObject> notices = new ArrayList<>();
        /** The watch range DeviceTelleNex answers (its opaque telleNexData, null when none) and its mode. */
        public String telleNexData;
        public int telleNexMode;
        /** Messages area: each watcher's read checkpoint (UpdateReadCheckPoint's readDate) by user id. */
        public final Map<Integer, String> readCheckPoints = new LinkedHashMap<>();
        /** Messages area: the voice messages sent to it (UploadVoiceMessage): messageId, userId, voiceMsec, notificationSound, voicePath. */
        public final List<JsonObject> voiceMessages = new ArrayList<>();
        /** Each watcher's notification settings (user id to UpdateDeviceNotification4's push/mail parts). */
        public final Map<Integer, JsonObject> notifications = new LinkedHashMap<>();
        /** Detail area: the wrong positions reported (LocationReport): userId, positioningDate, lat, lng of the real place. */
        public final List<JsonObject> locationReports = new ArrayList<>();

        Device(long deviceId, String deviceName) {
            this.deviceId = deviceId;
            this.gpsDeviceId = String.format("GPS%09d", deviceId);
            this.deviceName = deviceName;
        }

        /** Marks its info changed now. */
        public void touch() {
            updated = now();
        }

        private String spotsSeen = "[]";
        private String spotsUpdated = updated;

        /** When its spots last changed (ListWatchOverDevice's spotInfoUpdated): the time they were first seen as they are now. */
        public synchronized String spotsUpdated() {
            if (!spots.toString().equals(spotsSeen)) {
                spotsSeen = spots.toString();
                spotsUpdated = now();
            }
            return spotsUpdated;
        }
    }

    /** A follower (watcher) code an account issued for its devices, and when it expires. */
    public static final class FollowerCode {
        /** How long a code stays valid: one day. */
        public static final int LIFETIME_SECONDS = 24 * 60 * 60;
        public final String code;
        public final long expiresAtMillis;

        FollowerCode(String code, long expiresAtMillis) {
            this.code = code;
            this.expiresAtMillis = expiresAtMillis;
        }

        /** The seconds the code stays valid from now (0 once expired). */
        public int secondsLeft() {
            return (int) Math.max(0, (expiresAtMillis - System.currentTimeMillis()) / 1000);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Set<String> temporaryRegistrations = new LinkedHashSet<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new LinkedHashMap<>();
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private final Map<Integer, List<String>> pushTokens = new LinkedHashMap<>();
    private final Map<Integer, FollowerCode> followerCodes = new LinkedHashMap<>();
    private int nextUserId = 1;
    private long nextDeviceId = 1;

    /** androidVersionCode answered by AppVersion. */
    public volatile int appVersionCode = 1;
    /** The important notice answered by ImportantInformation; a null title means there is none. */
    public volatile long informationId = 1;
    public volatile String informationTitle = null;
    public volatile String informationDate = null;
    /** Fees answered by SubscriptionItemInfo. */
    public volatile int communicationFee = 528;
    public volatile int voiceMessageCommunicationFee = 110;
    public volatile int tax = 10;
    public volatile int freePeriod = 1;

    /** The questions ListUsualFaq answers for each FAQ set the app asks for (0 account help, 1 device help). */
    private final Map<Integer, List<JsonObject>> faqs = new LinkedHashMap<>();
    /** The notices ListUsualFaq's informationList answers (informationId, title), oldest first. */
    private final List<JsonObject> informations = new ArrayList<>();

    /** Adds a notice the inquiry screen lists (ListUsualFaq's informationList). */
    public synchronized void addInformation(long informationId, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("informationId", informationId);
        item.addProperty("title", title);
        informations.add(item);
    }

    /** The notices, in the order they were added. */
    public synchronized List<JsonObject> informations() {
        return new ArrayList<>(informations);
    }

    /** Adds a question with its help page to FAQ set [set]. */
    public synchronized void addFaq(int set, String title, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("url", url);
        faqs.computeIfAbsent(set, key -> new ArrayList<>()).add(item);
    }

    /** FAQ set [set]'s questions, in the order they were added. */
    public synchronized List<JsonObject> faqs(int set) {
        return new ArrayList<>(faqs.getOrDefault(set, List.of()));
    }

    /** Forgets everything (accounts, tokens, devices, mails) and restores the default answers. */
    /** Files the stand-in serves by GET at their path (the messages area's uploaded voice messages). */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    public synchronized void clear() {
        temporaryRegistrations.clear();
        accounts.clear();
        tokens.clear();
        devices.clear();
        mails.clear();
        pushTokens.clear();
        followerCodes.clear();
        faqs.clear();
        informations.clear();
        files.clear();
        nextUserId = 1;
        nextDeviceId = 1;
        appVersionCode = 1;
        informationId = 1;
        informationTitle = null;
        informationDate = null;
        communicationFee = 528;
        voiceMessageCommunicationFee = 110;
        tax = 10;
        freePeriod = 1;
    }

    // ---- charges, invite codes, profile photos ----

    /** A fee with its tax, the tax rounded up to a whole yen (as the app's payment screens show it). */
    public int withTax(int fee) {
        return fee + (fee * tax + 99) / 100;
    }

    /** Adds a charge of [amountIncludingTax] for the device to the account (feeClassification 0 a monthly fee, 1 a plan change's extra fee). */
    synchronized void charge(Account account, Device device, int amountIncludingTax, int feeClassification) {
        JsonObject charge = new JsonObject();
        charge.addProperty("date", now());
        charge.addProperty("gpsDeviceId", device.gpsDeviceId);
        charge.addProperty("amountIncludingTax", amountIncludingTax);
        charge.addProperty("feeClassification", feeClassification);
        charge.addProperty("pricePlan", device.pricePlan);
        account.charges.add(charge);
    }

    /** A contract starts on the device: its first month's fee (plan 2 the voice message plan's, else the GPS plan's) is charged, nothing in a free first month. */
    synchronized void startContract(Account account, Device device, boolean firstMonthFree) {
        int fee = device.pricePlan == 2 ? voiceMessageCommunicationFee : communicationFee;
        charge(account, device, firstMonthFree ? 0 : withTax(fee), 0);
    }

    /** The account uses a friend's invite code [code]: true (and the account has used one) when it is another account's and it used none yet. */
    synchronized boolean useInviteCode(Account account, String code) {
        Account friend = accountOfInviteCode(code);
        if (friend == null || friend == account || account.usedInviteCode != 0) {
            return false;
        }
        account.usedInviteCode = 1;
        return true;
    }

    /** Keeps the profile photo the owner sent (PNG in Base64, null: none) and serves it at a path of its own. */
    public synchronized void keepProfileImage(Device device, String image) {
        files.remove(device.profileImageUrl);
        device.profileImage = image;
        device.profileImageUrl = image == null ? "" : "/profile/" + device.gpsDeviceId + "-" + UUID.randomUUID() + ".png";
        if (image != null) {
            files.put(device.profileImageUrl, java.util.Base64.getDecoder().decode(image));
        }
    }

    // ---- temporary registrations and mails ----

    public synchronized void markTemporarilyRegistered(String mailAddress) {
        temporaryRegistrations.add(mailAddress);
    }

    /** The address is temporarily registered and sent its sign-up mail, which is returned. */
    public synchronized Mail temporarilyRegister(String mailAddress) {
        markTemporarilyRegistered(mailAddress);
        sendMail("TemporaryRegistration", mailAddress);
        return mails.get(mails.size() - 1);
    }

    public synchronized boolean isTemporarilyRegistered(String mailAddress) {
        return temporaryRegistrations.contains(mailAddress);
    }

    public synchronized List<String> temporaryRegistrations() {
        return new ArrayList<>(temporaryRegistrations);
    }

    synchronized void sendMail(String kind, String mailAddress) {
        mails.add(new Mail(kind, mailAddress));
    }

    public synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    /** The address of the last ResetPassword mail, or null when none was sent. */
    public synchronized String lastResetPasswordAddress() {
        for (int i = mails.size() - 1; i >= 0; i--) {
            if (mails.get(i).kind.equals("ResetPassword")) {
                return mails.get(i).address;
            }
        }
        return null;
    }

    // ---- accounts and tokens ----

    /** Creates an account (the address's temporary registration ends) and returns it. */
    public synchronized Account createAccount(String mailAddress, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        Account account = new Account(nextUserId++, mailAddress, salt, hash(password, salt));
        accounts.put(mailAddress, account);
        temporaryRegistrations.remove(mailAddress);
        return account;
    }

    public synchronized Account account(String mailAddress) {
        return accounts.get(mailAddress);
    }

    /** The account with the user id, else null. */
    public synchronized Account accountOfUserId(int userId) {
        for (Account account : accounts.values()) {
            if (account.userId == userId) {
                return account;
            }
        }
        return null;
    }

    /** The account whose invite code is [code], else null. */
    public synchronized Account accountOfInviteCode(String code) {
        for (Account account : accounts.values()) {
            if (account.inviteCode.equals(code)) {
                return account;
            }
        }
        return null;
    }

    public synchronized boolean passwordMatches(String mailAddress, String password) {
        Account account = accounts.get(mailAddress);
        return account != null && Arrays.equals(account.passwordHash, hash(password, account.salt));
    }

    /** The account logs in with [newAddress] from now on (its tokens stay valid). */
    public synchronized void changeMailAddress(Account account, String newAddress) {
        accounts.remove(account.mailAddress);
        account.mailAddress = newAddress;
        accounts.put(newAddress, account);
    }

    /** The account logs in with [newPassword] from now on. */
    public synchronized void changePassword(Account account, String newPassword) {
        account.passwordHash = hash(newPassword, account.salt);
    }

    /** Issues a new credential token for the account. */
    synchronized String issueToken(Account account) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), account);
        return token.toString();
    }

    /** The account a credential token belongs to, or null for a missing or unknown token. */
    public synchronized Account accountOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The tokens issued to the address that are still valid. */
    public synchronized List<String> tokensOf(String mailAddress) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, Account> entry : tokens.entrySet()) {
            if (entry.getValue().mailAddress.equals(mailAddress)) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    // ---- push tokens ----

    synchronized void registerPushToken(int userId, String deviceToken) {
        pushTokens.computeIfAbsent(userId, id -> new ArrayList<>()).add(deviceToken);
    }

    /** The FCM tokens RegistPushToken brought for the account, in the order they came. */
    public synchronized List<String> pushTokensOf(int userId) {
        return new ArrayList<>(pushTokens.getOrDefault(userId, List.of()));
    }

    /** Forgets the account (DeleteUser): its logins, its watching of devices and the devices it owned. */
    public synchronized void removeAccount(Account account) {
        accounts.values().remove(account);
        tokens.values().removeIf(a -> a == account);
        devices.values().removeIf(device -> Integer.valueOf(0).equals(device.watchers.get(account.userId)));
        devices.values().forEach(device -> device.watchers.remove(account.userId));
    }

    // ---- devices ----

    /** Adds a device owned by the account of the address and returns it. */
    public synchronized Device addDevice(String ownerMailAddress, String deviceName) {
        Device device = new Device(nextDeviceId++, deviceName);
        device.watchers.put(accounts.get(ownerMailAddress).userId, 0);
        devices.put(device.deviceId, device);
        return device;
    }

    /** Adds a device that no account owns or watches yet (made, not yet registered) and returns it. */
    public synchronized Device addUnownedDevice(String deviceName) {
        Device device = new Device(nextDeviceId++, deviceName);
        devices.put(device.deviceId, device);
        return device;
    }

    /** Makes the user the device's owner under the given name (RegistDevice). */
    public synchronized void registerOwner(int userId, Device device, String deviceName) {
        device.watchers.put(userId, 0);
        device.deviceName = deviceName;
    }

    /** The device whose device ID (gpsDeviceId, the serial on the device) is the given one, else null. */
    public synchronized Device deviceOfSerial(String gpsDeviceId) {
        for (Device device : devices.values()) {
            if (device.gpsDeviceId.equals(gpsDeviceId)) {
                return device;
            }
        }
        return null;
    }

    /** Records a position the device reported at [positioningDate] ("yyyy/MM/dd HH:mm:ss"). */
    public synchronized Location addLocation(long deviceId, String positioningDate, double lat, double lng) {
        Location location = new Location(positioningDate, lat, lng);
        devices.get(deviceId).locations.add(location);
        return location;
    }

    /** Forgets the device (its contract ended at the server). */
    public synchronized void removeDevice(long deviceId) {
        devices.remove(deviceId);
    }

    /** The devices the user watches, in the order they were added. */
    public synchronized List<Device> devicesOf(int userId) {
        List<Device> result = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.watchers.containsKey(userId)) {
                result.add(device);
            }
        }
        return result;
    }

    /** The device if the user watches it, else null. */
    public synchronized Device watchedDevice(int userId, long deviceId) {
        Device device = devices.get(deviceId);
        return device != null && device.watchers.containsKey(userId) ? device : null;
    }

    // ---- follower (watcher) codes ----

    /** Issues the account's follower code (replacing any earlier one), valid for FollowerCode.LIFETIME_SECONDS. */
    public synchronized FollowerCode issueFollowerCode(int userId) {
        FollowerCode code = new FollowerCode(String.format("%08d", random.nextInt(100_000_000)),
                System.currentTimeMillis() + FollowerCode.LIFETIME_SECONDS * 1000L);
        followerCodes.put(userId, code);
        return code;
    }

    /** The account's follower code while it is valid, else null. */
    public synchronized FollowerCode followerCodeOf(int userId) {
        FollowerCode code = followerCodes.get(userId);
        return code != null && code.secondsLeft() > 0 ? code : null;
    }

    /** The account whose valid follower code this is, else null (unknown or expired). */
    public synchronized Account accountOfFollowerCode(String code) {
        for (Map.Entry<Integer, FollowerCode> entry : followerCodes.entrySet()) {
            if (entry.getValue().code.equals(code) && entry.getValue().secondsLeft() > 0) {
                return accountOfUserId(entry.getKey());
            }
        }
        return null;
    }

    synchronized void deleteFollowerCode(int userId) {
        followerCodes.remove(userId);
    }

    /** The time now in the server's "yyyy/MM/dd HH:mm:ss" form (the JDK's clock, not Robolectric's). */
    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(Instant.now().toEpochMilli()));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
