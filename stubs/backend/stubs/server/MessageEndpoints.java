package stubs.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

/**
 * The messages area's endpoints of the backend stand-in: UpdateReadCheckPoint (a watcher's read
 * checkpoint of a device's messages) and UploadVoiceMessage (a voice message for a device: the audio
 * is kept and served by GET at the URL its message names).
 */
final class MessageEndpoints {
    private MessageEndpoints() {
    }

    static void addTo(BackendStub stub) {
        stub.add("UpdateReadCheckPoint", (request, account) -> {
            BackendState.Device device = stub.state().watchedDevice(account.userId, request.has("deviceId") ? request.get("deviceId").getAsLong() : -1);
            String readDate = BackendStub.text(request, "readDate");
            if (device == null || readDate == null || readDate.isEmpty()) {
                return BackendStub.error(400);
            }
            synchronized (stub.state()) {
                device.readCheckPoints.put(account.userId, readDate);
            }
            return BackendStub.ok();
        });
        stub.add("UploadVoiceMessage", (request, account) -> {
            BackendState.Device device = stub.state().watchedDevice(account.userId, request.has("deviceId") ? request.get("deviceId").getAsLong() : -1);
            String voiceData = BackendStub.text(request, "voiceData");
            byte[] audio;
            try {
                audio = voiceData == null ? new byte[0] : Base64.getMimeDecoder().decode(voiceData);
            } catch (IllegalArgumentException e) {
                audio = new byte[0];
            }
            int voiceMsec = request.has("voiceMsec") ? request.get("voiceMsec").getAsInt() : 0;
            if (device == null || audio.length == 0 || voiceMsec <= 0) {
                return BackendStub.error(400);
            }
            String messageId = UUID.randomUUID().toString();
            String path = "/voice/" + messageId + ".wav";
            stub.state().files.put(path, audio);
            JsonObject message = new JsonObject();
            message.addProperty("messageId", messageId);
            message.addProperty("userId", account.userId);
            message.addProperty("voiceMsec", voiceMsec);
            message.addProperty("notificationSound", request.has("notificationSound") ? request.get("notificationSound").getAsInt() : 0);
            message.addProperty("voicePath", "https://" + stub.address() + path);
            synchronized (stub.state()) {
                device.voiceMessages.add(message);
            }
            return BackendStub.field(BackendStub.ok(), "messageId", messageId);
        });
    }
}
