package stubs.server;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.Message;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Date;
import java.util.UUID;

/**
 * The messages area's endpoints of the backend stand-in: UpdateReadCheckPoint (a watcher's read
 * checkpoint of a device's messages) and UploadVoiceMessage (a voice message for a device: the audio
 * is kept and served by GET at the URL its message names; the message, the sender's own (type 6), is
 * put into the app's local DataStore, as the DataStore's cloud sync would bring it to the watchers'
 * apps: the one app here is the sender's).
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
            Amplify.DataStore.save(Message.builder().id(messageId).userId(account.userId).deviceId((int) device.deviceId)
                    .messageType(6).sendDate(new Temporal.DateTime(new Date(), 0)).sendUserId(account.userId)
                    .voicePath(message.get("voicePath").getAsString()).voiceMsec((double) voiceMsec)
                    .notificationSound(message.get("notificationSound").getAsInt()).build(), saved -> { }, failed -> { });
            return BackendStub.field(BackendStub.ok(), "messageId", messageId);
        });
    }
}
