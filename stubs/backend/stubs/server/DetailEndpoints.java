package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's endpoints of a device's detail (issue 7): the positioning records behind
 * a shown position, and the report of a wrong position. Answers come from the request and
 * {@link BackendState}.
 */
final class DetailEndpoints {
    private DetailEndpoints() {}

    static void addTo(BackendStub stub) {
        // DeviceLocationHistoryDetail: the records behind the position at positioningDate, i.e. the
        // device's positions of that day up to it, oldest first, each with whether it was left out and
        // why (Location.notUse, exclusionReason) (a device the caller doesn't watch: 400)
        stub.add("DeviceLocationHistoryDetail", (request, account) -> {
            BackendState.Device device = stub.state().watchedDevice(account.userId, request.get("deviceId").getAsLong());
            String until = BackendStub.text(request, "positioningDate");
            if (device == null || until == null) {
                return BackendStub.error(400);
            }
            JsonArray list = new JsonArray();
            for (BackendState.Location location : device.locations) {
                // the dates' fixed-width form sorts as text; its first 10 characters are the day
                if (location.positioningDate.startsWith(until.substring(0, 10)) && location.positioningDate.compareTo(until) <= 0) {
                    JsonObject item = BackendStub.field(new JsonObject(), "positioningDate", location.positioningDate);
                    BackendStub.field(BackendStub.field(item, "lat", location.lat), "lng", location.lng);
                    BackendStub.field(BackendStub.field(item, "accuracy", location.accuracy), "battery", location.battery);
                    BackendStub.field(BackendStub.field(item, "wifi", location.wifi), "notUse", location.notUse);
                    list.add(BackendStub.field(item, "exclusionReason", location.exclusionReason));
                }
            }
            JsonObject answer = BackendStub.ok();
            answer.add("historyList", list);
            return answer;
        });

        // LocationReport: the owner says the position at positioningDate was wrong and sends the real
        // place (lat, lng); kept with the device. Not the owner: 403; no such position: 400.
        stub.add("LocationReport", (request, account) -> {
            BackendState.Device device = stub.state().watchedDevice(account.userId, request.get("deviceId").getAsLong());
            String date = BackendStub.text(request, "positioningDate");
            if (device == null || date == null || device.locations.stream().noneMatch(location -> location.positioningDate.equals(date))) {
                return BackendStub.error(400);
            }
            if (device.watchers.getOrDefault(account.userId, -1) != 0) {
                return BackendStub.error(403);
            }
            JsonObject report = BackendStub.field(new JsonObject(), "userId", account.userId);
            BackendStub.field(report, "positioningDate", date);
            BackendStub.field(BackendStub.field(report, "lat", request.get("lat").getAsDouble()), "lng", request.get("lng").getAsDouble());
            device.locationReports.add(report);
            return BackendStub.ok();
        });
    }
}
