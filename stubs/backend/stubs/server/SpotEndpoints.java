// Stand-in for the app's backend (app.network.MiteneApi), its spot and watch-range endpoints: see BackendStub.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The spots' endpoint UpdateDeviceSpot2 (operation 0 add, 1 update, 2 delete, 3 recommend status;
 * the app's addDeviceSpot, updateDeviceSpot, deleteDeviceSpot, updateDeviceSpotRecommend) and the
 * watch range's UpdateDeviceTelleNex (type 0 with telleNexData: a new range and mode, type 0
 * without it: the mode only, type 1: delete; the app's updateDeviceTelleNex, changeTelleNexMode,
 * deleteDeviceTelleNex), computed from the request and the device's spots and range in
 * {@link BackendState}. A device the user doesn't watch, or a spot id the device lacks, is error 400.
 */
final class SpotEndpoints {

    private SpotEndpoints() {
    }

    static void addTo(BackendStub stub) {
        stub.add("UpdateDeviceSpot2", (request, account) -> {
            BackendState.Device device = device(stub, request, account);
            if (device == null || !request.has("spotList")) {
                return BackendStub.error(400);
            }
            Long added = null;
            synchronized (stub.state()) {
                for (JsonElement element : request.getAsJsonArray("spotList")) {
                    JsonObject item = element.getAsJsonObject();
                    int operation = item.has("operation") ? item.get("operation").getAsInt() : 0;
                    JsonObject spot = operation == 0 ? null : spot(device, item.get("spotId").getAsLong());
                    if (operation != 0 && spot == null) {
                        return BackendStub.error(400);
                    }
                    if (operation == 0) {
                        added = device.spots.stream().mapToLong(s -> s.get("spotId").getAsLong()).max().orElse(0) + 1;
                        spot = BackendStub.field(new JsonObject(), "spotId", added);
                        device.spots.add(spot);
                    }
                    if (operation == 0 || operation == 1) {
                        for (String name : new String[]{"spotType", "lat", "lng", "spotName", "radius"}) {
                            spot.add(name, item.get(name));
                        }
                        spot.addProperty("recommend", false);
                    } else if (operation == 2) {
                        device.spots.remove(spot);
                    } else {
                        spot.add("recommendStatus", item.get("recommendStatus"));
                    }
                }
                device.touch();
            }
            return BackendStub.field(BackendStub.ok(), "spotId", added);
        });
        stub.add("UpdateDeviceTelleNex", (request, account) -> {
            BackendState.Device device = device(stub, request, account);
            if (device == null) {
                return BackendStub.error(400);
            }
            synchronized (stub.state()) {
                if (request.has("type") && request.get("type").getAsInt() == 1) {
                    device.telleNexData = null;
                } else {
                    device.telleNexMode = request.get("mode").getAsInt();
                    if (request.has("telleNexData")) {
                        device.telleNexData = BackendStub.text(request, "telleNexData");
                    }
                }
                device.touch();
            }
            return BackendStub.ok();
        });
    }

    private static BackendState.Device device(BackendStub stub, JsonObject request, BackendState.Account account) {
        return request.has("deviceId") ? stub.state().watchedDevice(account.userId, request.get("deviceId").getAsLong()) : null;
    }

    private static JsonObject spot(BackendState.Device device, long spotId) {
        return device.spots.stream().filter(s -> s.get("spotId").getAsLong() == spotId).findFirst().orElse(null);
    }
}
