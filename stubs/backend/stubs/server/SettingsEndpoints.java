// Stand-in for the app's backend, part: a device's settings endpoints (see BackendStub).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's endpoints of a device's settings (the settings hub and the options it
 * opens): ListDeviceFollower, DeviceNotification4, UpdateWatchOverDevice (icon colour or order),
 * DeleteDeviceFollower, and UpdateDeviceInfo3's updates of the profile, operation mode (freq), weak
 * Wi-Fi exclusion and notice button, answered from {@link BackendState}. Only the owner (authority
 * 0) may change the device itself; each watcher keeps its own icon colour and order.
 */
final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void addTo(BackendStub stub) {
        BackendState state = stub.state();
        stub.add("ListDeviceFollower", (request, account) -> listDeviceFollower(state, account, request));
        stub.add("DeviceNotification4", (request, account) -> deviceNotification(state, account, request));
        stub.add("UpdateWatchOverDevice", (request, account) -> updateWatchOverDevice(state, account, request));
        stub.add("DeleteDeviceFollower", (request, account) -> deleteDeviceFollower(state, account, request));
    }

    private static BackendState.Device watched(BackendState state, BackendState.Account account, JsonObject request) {
        return request.has("deviceId") ? state.watchedDevice(account.userId, request.get("deviceId").getAsLong()) : null;
    }

    /** ListDeviceFollower: the device's watchers (owner first as added), with their addresses and authority. */
    private static JsonObject listDeviceFollower(BackendState state, BackendState.Account account, JsonObject request) {
        BackendState.Device device = watched(state, account, request);
        if (device == null) {
            return BackendStub.error(400);
        }
        List<JsonObject> followers = new ArrayList<>();
        device.watchers.forEach((userId, authority) -> {
            BackendState.Account watcher = state.accountOfUserId(userId);
            JsonObject item = BackendStub.field(new JsonObject(), "userId", userId);
            BackendStub.field(item, "mailAddress", watcher == null ? "" : watcher.mailAddress);
            followers.add(BackendStub.field(item, "authority", authority));
        });
        return BackendStub.list(BackendStub.ok(), "followerList", followers);
    }

    /**
     * DeviceNotification4: the caller's push and mail settings for the device; each spot the device
     * has is listed with arrival and departure notices on, the battery, range and notice-button
     * notices are on.
     */
    private static JsonObject deviceNotification(BackendState state, BackendState.Account account, JsonObject request) {
        BackendState.Device device = watched(state, account, request);
        if (device == null) {
            return BackendStub.error(400);
        }
        JsonObject answer = BackendStub.ok();
        // what UpdateDeviceNotification4 saved for this watcher, else all on (NotifyEndpoints)
        JsonObject saved = device.notifications.get(account.userId);
        for (String kind : new String[]{"pushNotification", "mailNotification"}) {
            answer.add(kind, NotifyEndpoints.settings(device, saved == null ? null : saved.getAsJsonObject(kind), true));
        }
        return answer;
    }

    /**
     * UpdateWatchOverDevice: the caller's icon colour ("iconColor") or order ("sort") of each listed
     * device; a device the caller doesn't watch is error 400 and changes nothing.
     */
    private static JsonObject updateWatchOverDevice(BackendState state, BackendState.Account account, JsonObject request) {
        JsonArray list = request.has("deviceInfoList") ? request.getAsJsonArray("deviceInfoList") : new JsonArray();
        List<BackendState.Device> devices = new ArrayList<>();
        for (JsonElement element : list) {
            BackendState.Device device = watched(state, account, element.getAsJsonObject());
            if (device == null) {
                return BackendStub.error(400);
            }
            devices.add(device);
        }
        for (int i = 0; i < devices.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (item.has("iconColor")) {
                devices.get(i).iconColors.put(account.userId, item.get("iconColor").getAsInt());
            }
            if (item.has("sort")) {
                devices.get(i).sorts.put(account.userId, item.get("sort").getAsInt());
            }
        }
        return BackendStub.ok();
    }

    /**
     * DeleteDeviceFollower: with no deleteUserId a watcher stops watching; the owner removes a watcher
     * by deleteUserId. The owner can't leave this way (that is cancelling the contract) and a
     * watcher can't remove others: both error 400.
     */
    private static JsonObject deleteDeviceFollower(BackendState state, BackendState.Account account, JsonObject request) {
        BackendState.Device device = watched(state, account, request);
        String deleteUserId = BackendStub.text(request, "deleteUserId");
        int target = deleteUserId == null ? account.userId : Integer.parseInt(deleteUserId);
        boolean owner = device != null && device.watchers.get(account.userId) == 0;
        if (device == null || !device.watchers.containsKey(target) || owner == (target == account.userId)) {
            return BackendStub.error(400);
        }
        device.watchers.remove(target);
        device.iconColors.remove(target);
        device.sorts.remove(target);
        return BackendStub.ok();
    }

    /**
     * UpdateDeviceInfo3's updates (type 0), told apart by the field they carry: deviceName (and
     * profileImage), freq, weakWifiExclusion or notice. Only the owner may; an empty name is error
     * 400. The device's info then counts as changed, so watchers reload it.
     */
    static JsonObject updateDeviceInfo(BackendState state, BackendState.Account account, JsonObject request) {
        BackendState.Device device = watched(state, account, request);
        if (device == null || device.watchers.get(account.userId) != 0) {
            return BackendStub.error(400);
        }
        if (request.has("deviceName")) {
            String name = BackendStub.text(request, "deviceName");
            if (name == null || name.trim().isEmpty()) {
                return BackendStub.error(400);
            }
            device.deviceName = name;
            state.keepProfileImage(device, BackendStub.text(request, "profileImage"));
        } else if (request.has("freq")) {
            device.freq = request.get("freq").getAsInt();
        } else if (request.has("weakWifiExclusion")) {
            device.weakWifiExclusion = request.get("weakWifiExclusion").getAsInt();
        } else if (request.has("notice")) {
            device.notice = request.get("notice").getAsInt();
        } else {
            return BackendStub.error(400);
        }
        device.touch();
        return BackendStub.field(BackendStub.ok(), "deviceId", device.deviceId);
    }
}
