// Stand-in endpoints of the app's backend (see BackendStub) for watchers and notification settings.
package stubs.server;

import static stubs.server.BackendStub.error;
import static stubs.server.BackendStub.field;
import static stubs.server.BackendStub.ok;
import static stubs.server.BackendStub.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Watchers and notification settings: JudgeFollowerCode (whose valid follower code it is),
 * AddDeviceFollower (the device's owner adds a watcher), UpdateDeviceNotification4 (each watcher's
 * push and mail settings of a device, which SettingsEndpoints' DeviceNotification4 answers through
 * {@link #settings}). Errors: 400 = not the device's owner, an unknown account or not a watcher;
 * 401 = the account already watches the device.
 */
final class NotifyEndpoints {

    private NotifyEndpoints() {
    }

    static void addTo(BackendStub stub) {
        BackendState state = stub.state();
        stub.add("JudgeFollowerCode", (request, account) -> {
            BackendState.Account follower = state.accountOfFollowerCode(text(request, "followerCode"));
            JsonObject answer = ok();
            answer.addProperty("judge", follower != null);
            if (follower != null) {
                field(field(answer, "mailAddress", follower.mailAddress), "userId", follower.userId);
            }
            return answer;
        });
        stub.add("AddDeviceFollower", (request, account) -> {
            BackendState.Device device = owned(state, account, request);
            BackendState.Account added = request.has("addUserId") ? state.accountOfUserId(request.get("addUserId").getAsInt()) : null;
            if (device == null || added == null) {
                return error(400);
            }
            synchronized (state) {
                if (device.watchers.containsKey(added.userId)) {
                    return error(401);
                }
                device.watchers.put(added.userId, 1);
            }
            device.touch();
            return ok();
        });
        stub.add("UpdateDeviceNotification4", (request, account) -> {
            BackendState.Device device = watched(state, account, request);
            if (device == null || !request.has("pushNotification") || !request.has("mailNotification")) {
                return error(400);
            }
            JsonObject saved = new JsonObject();
            saved.add("pushNotification", request.get("pushNotification"));
            saved.add("mailNotification", request.get("mailNotification"));
            device.notifications.put(account.userId, saved);
            return ok();
        });
    }

    /**
     * One channel's settings: the saved ones where set, else on for push and off for mail; the
     * spot list follows the device's spots now.
     */
    static JsonObject settings(BackendState.Device device, JsonObject saved, boolean byDefault) {
        JsonObject result = new JsonObject();
        for (String name : new String[]{"lowBatteryNotification", "outOfRangeNotification",
                "outOfRangeNotificationHoliday", "noticeNotification"}) {
            result.addProperty(name, flag(saved, name, byDefault));
        }
        JsonObject voice = saved != null && saved.has("voiceMessageNotification") && saved.get("voiceMessageNotification").isJsonObject()
                ? saved.getAsJsonObject("voiceMessageNotification") : null;
        JsonObject voiceResult = new JsonObject();
        voiceResult.addProperty("playedMessage", flag(voice, "playedMessage", byDefault));
        voiceResult.addProperty("receivedMessage", flag(voice, "receivedMessage", byDefault));
        result.add("voiceMessageNotification", voiceResult);
        JsonArray spots = new JsonArray();
        for (JsonObject spot : device.spots) {
            long spotId = spot.get("spotId").getAsLong();
            JsonObject savedSpot = null;
            if (saved != null && saved.has("spotList") && saved.get("spotList").isJsonArray()) {
                for (JsonElement element : saved.getAsJsonArray("spotList")) {
                    if (element.getAsJsonObject().get("spotId").getAsLong() == spotId) {
                        savedSpot = element.getAsJsonObject();
                    }
                }
            }
            JsonObject item = field(new JsonObject(), "spotId", spotId);
            item.addProperty("arrivalNotification", flag(savedSpot, "arrivalNotification", byDefault));
            item.addProperty("departureNotification", flag(savedSpot, "departureNotification", byDefault));
            spots.add(item);
        }
        result.add("spotList", spots);
        return result;
    }

    private static boolean flag(JsonObject object, String name, boolean byDefault) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsBoolean() : byDefault;
    }

    /** The request's device if the account watches it, else null. */
    private static BackendState.Device watched(BackendState state, BackendState.Account account, JsonObject request) {
        return request.has("deviceId") ? state.watchedDevice(account.userId, request.get("deviceId").getAsLong()) : null;
    }

    /** The request's device if the account owns it, else null. */
    private static BackendState.Device owned(BackendState state, BackendState.Account account, JsonObject request) {
        BackendState.Device device = watched(state, account, request);
        return device != null && Integer.valueOf(0).equals(device.watchers.get(account.userId)) ? device : null;
    }

}
