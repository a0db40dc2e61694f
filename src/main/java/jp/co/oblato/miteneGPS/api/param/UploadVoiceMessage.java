/*
 * Carries the voice message upload call. Request holds the target device id, a notification sound
 * number, the length in milliseconds and the voice data as a string, and Gson writes each under
 * its own key. Response reads back the id the server gives the stored message, and it extends
 * ResponseBase. Both types compare by their own fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class UploadVoiceMessage {
    static {
        // Makes one instance through the private constructor and drops it.
        new UploadVoiceMessage();
    }

    private UploadVoiceMessage() {}

    public static final class Request {
        @SerializedName("deviceId")
        private int deviceId;
        @SerializedName("notificationSound")
        private int notificationSound;
        @SerializedName("voiceData")
        private String voiceData;
        @SerializedName("voiceMsec")
        private int voiceMsec;
        @Override
        public final int hashCode() {
            // The hash folds in deviceId, notificationSound, voiceMsec and voiceData in that
            // order. For example, ids 1, 2 and 3 give 31, then (2 + 31) * 31 = 1023, then (3 +
            // 1023) * 31 = 31806, and then the voice data hash is added.
            int hash = Integer.hashCode(this.deviceId) * 31;
            int withSound = (Integer.hashCode(this.notificationSound) + hash) * 31;
            int withMsec = (Integer.hashCode(this.voiceMsec) + withSound) * 31;
            return this.voiceData.hashCode() + withMsec;
        }

        @Override
        public final String toString() {
            int deviceId = this.deviceId;
            int notificationSound = this.notificationSound;
            int voiceMsec = this.voiceMsec;
            String voiceData = this.voiceData;
            StringBuilder sb = new StringBuilder("Request(deviceId=");
            sb.append(deviceId);
            sb.append(", notificationSound=");
            sb.append(notificationSound);
            sb.append(", voiceMsec=");
            sb.append(voiceMsec);
            sb.append(", voiceData=");
            return sb.append(voiceData).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            // The three ints are compared first. The voice data is checked last with
            // Intrinsics.areEqual, which treats two nulls as equal.
            return this.deviceId == request.deviceId && this.notificationSound == request.notificationSound && this.voiceMsec == request.voiceMsec && Intrinsics.areEqual(this.voiceData, request.voiceData);
        }
        /**
         * The constructor takes the voice data first and then the three ints in the order
         * deviceId, notificationSound, voiceMsec. Because the three ints share a type, swapping
         * them still compiles.
         */
        public Request(String voiceData, int deviceId, int notificationSound, int voiceMsec) {
            this.deviceId = deviceId;
            this.notificationSound = notificationSound;
            this.voiceMsec = voiceMsec;
            this.voiceData = voiceData;
        }
    }

    /**
     * There is no setter and no constructor argument for messageId, so only Gson deserialization
     * fills it.
     */
    public static final class Response extends ResponseBase {
        @SerializedName("messageId")
        private String messageId;
        public final String getMessageId() {
            return this.messageId;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Response(messageId=").append(this.messageId).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            // Only messageId is compared. Fields inherited from ResponseBase play no part in
            // equality.
            return Intrinsics.areEqual(this.messageId, ((Response) obj).messageId);
        }

        @Override
        public final int hashCode() {
            return this.messageId.hashCode();
        }
    }
}
