/*
 * Builds the request body that sets push and mail notification settings for one device. It sends a
 * Notification under pushNotification and another under mailNotification, alongside the deviceId.
 * Equality and hashing defer to Notification's own equals and hashCode for those two fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.param.sub.Notification;

import com.google.gson.annotations.SerializedName;

public final class UpdateDeviceNotification {
    static {
        new UpdateDeviceNotification();
    }

    private UpdateDeviceNotification() {
    }

    public static final class Request {
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("pushNotification")
        private Notification pushNotification;
        @SerializedName("mailNotification")
        private Notification mailNotification;

        public Request(long deviceId, Notification pushNotification, Notification mailNotification) {
            // Both notification objects must be non-null, because hashCode calls their hashCode
            // without a null check.
            Intrinsics.checkNotNullParameter(pushNotification, "pushNotification");
            Intrinsics.checkNotNullParameter(mailNotification, "mailNotification");
            this.deviceId = deviceId;
            this.pushNotification = pushNotification;
            this.mailNotification = mailNotification;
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
            if (this.deviceId != request.deviceId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pushNotification, request.pushNotification)) {
                return false;
            }
            return Intrinsics.areEqual(this.mailNotification, request.mailNotification);
        }

        @Override
        public final int hashCode() {
            // The hash is (deviceId hash * 31 + push hash) * 31 + mail hash, covering the same
            // three fields that equals compares.
            return ((((Long.hashCode(this.deviceId) * 31) + this.pushNotification.hashCode()) * 31) + this.mailNotification.hashCode());
        }

        @Override
        public final String toString() {
            return "Request(deviceId=" + this.deviceId + ", pushNotification=" + this.pushNotification + ", mailNotification=" + this.mailNotification + ')';
        }
    }
}
