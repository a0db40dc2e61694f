/*
 * Defines the request bodies for registering a GPS device and for changing one setting at a time
 * on a registered device, plus a response that returns a device id. Each request sends an int
 * under the JSON key type: RequestRegist sets it to 1, while the four update requests never assign
 * it, so it goes out as 0. The update requests pick out the device by a long deviceId and each
 * carries one setting: profile, frequency, weak Wi-Fi exclusion or notice. None of the types
 * include type in equals, hashCode or toString.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class UpdateDeviceInfo {
    static {
        new UpdateDeviceInfo();
    }

    private UpdateDeviceInfo() {
    }

    /**
     * Registration identifies the device by its string gpsDeviceId, not by the numeric deviceId
     * that the update requests use.
     */
    public static final class RequestRegist {
        @SerializedName("gpsDeviceId")
        private String gpsDeviceId;
        @SerializedName("deviceName")
        private String deviceName;
        @SerializedName("profileImage")
        private String profileImage;
        @SerializedName("type")
        private int type;

        public RequestRegist(String gpsDeviceId, String deviceName, String profileImage) {
            Intrinsics.checkNotNullParameter(gpsDeviceId, "gpsDeviceId");
            Intrinsics.checkNotNullParameter(deviceName, "deviceName");
            this.gpsDeviceId = gpsDeviceId;
            this.deviceName = deviceName;
            this.profileImage = profileImage;
            // Fixed at 1 for every registration request. Since no other code here sets it, it adds
            // nothing to equals or hashCode.
            this.type = 1;
        }

        @Override
        public final int hashCode() {
            // gpsDeviceId and deviceName are never null after the constructor checks, so only
            // profileImage needs the null-to-0 branch.
            return ((((this.gpsDeviceId.hashCode() * 31) + this.deviceName.hashCode()) * 31) + (this.profileImage == null ?
                    0 : this.profileImage.hashCode()));
        }

        @Override
        public final String toString() {
            return "RequestRegist(gpsDeviceId=" + this.gpsDeviceId + ", deviceName=" + this
                    .deviceName + ", profileImage=" + this.profileImage + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestRegist)) {
                return false;
            }
            RequestRegist regist = (RequestRegist) obj;
            if (!Intrinsics.areEqual(this.gpsDeviceId, regist.gpsDeviceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceName, regist.deviceName)) {
                return false;
            }
            return Intrinsics.areEqual(this.profileImage, regist.profileImage);
        }
    }

    /**
     * Updates the name and image of one device; type is left at its default of 0.
     */
    public static final class RequestUpdateProfile {
        @SerializedName("type")
        private int type;
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("deviceName")
        private String deviceName;
        @SerializedName("profileImage")
        private String profileImage;

        /**
         * Only deviceName is checked for null. profileImage may be null, and equals and hashCode
         * both allow for that.
         */
        public RequestUpdateProfile(long deviceId, String deviceName, String profileImage) {
            Intrinsics.checkNotNullParameter(deviceName, "deviceName");
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.profileImage = profileImage;
        }

        @Override
        public final int hashCode() {
            return ((((Long.hashCode(this.deviceId) * 31) + this.deviceName.hashCode()) * 31) + (this.profileImage == null ?
                    0 : this.profileImage.hashCode()));
        }

        @Override
        public final String toString() {
            return "RequestUpdateProfile(deviceId=" + this.deviceId + ", deviceName=" + this
                    .deviceName + ", profileImage=" + this.profileImage + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestUpdateProfile)) {
                return false;
            }
            RequestUpdateProfile updateProfile = (RequestUpdateProfile) obj;
            if (this.deviceId != updateProfile.deviceId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceName, updateProfile.deviceName)) {
                return false;
            }
            return Intrinsics.areEqual(this.profileImage, updateProfile.profileImage);
        }
    }

    public static final class RequestUpdateFreq {
        @SerializedName("type")
        private int type;
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("freq")
        private int freq;

        /**
         * Arguments come value first and device id second, the reverse of the field order: new
         * RequestUpdateFreq(60, 10L) sets deviceId=10 and freq=60.
         */
        public RequestUpdateFreq(int freq, long deviceId) {
            this.deviceId = deviceId;
            this.freq = freq;
        }

        @Override
        public final String toString() {
            return "RequestUpdateFreq(deviceId=" + this.deviceId + ", freq=" + this.freq + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestUpdateFreq)) {
                return false;
            }
            RequestUpdateFreq updateFreq = (RequestUpdateFreq) obj;
            if (this.deviceId != updateFreq.deviceId) {
                return false;
            }
            return this.freq == updateFreq.freq;
        }

        @Override
        public final int hashCode() {
            // With deviceId=10 and freq=60 the hash is 10*31+60 = 370.
            return (Long.hashCode(this.deviceId) * 31) + Integer.hashCode(this.freq);
        }
    }

    /**
     * Same shape as RequestUpdateFreq, but it sends an int weakWifiExclusion for one device.
     */
    public static final class RequestUpdateWeakWifiExclusion {
        @SerializedName("type")
        private int type;
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("weakWifiExclusion")
        private int weakWifiExclusion;

        /**
         * The value comes before the device id, as in RequestUpdateFreq.
         */
        public RequestUpdateWeakWifiExclusion(int weakWifiExclusion, long deviceId) {
            this.deviceId = deviceId;
            this.weakWifiExclusion = weakWifiExclusion;
        }

        @Override
        public final String toString() {
            return "RequestUpdateWeakWifiExclusion(deviceId=" + this.deviceId + ", weakWifiExclusion=" + this.weakWifiExclusion + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestUpdateWeakWifiExclusion)) {
                return false;
            }
            RequestUpdateWeakWifiExclusion requestUpdateWeakWifiExclusion = (RequestUpdateWeakWifiExclusion) obj;
            if (this.deviceId != requestUpdateWeakWifiExclusion.deviceId) {
                return false;
            }
            return this.weakWifiExclusion == requestUpdateWeakWifiExclusion.weakWifiExclusion;
        }

        @Override
        public final int hashCode() {
            return (Long.hashCode(this.deviceId) * 31) + Integer.hashCode(this.weakWifiExclusion);
        }
    }

    /**
     * Same shape again, sending an int notice for one device.
     */
    public static final class RequestUpdateNotice {
        @SerializedName("type")
        private int type;
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("notice")
        private int notice;

        /**
         * The value comes before the device id, as in the other single-setting requests.
         */
        public RequestUpdateNotice(int notice, long deviceId) {
            this.deviceId = deviceId;
            this.notice = notice;
        }

        @Override
        public final String toString() {
            return "RequestUpdateNotice(deviceId=" + this.deviceId + ", notice=" + this.notice + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestUpdateNotice)) {
                return false;
            }
            RequestUpdateNotice requestUpdateNotice = (RequestUpdateNotice) obj;
            if (this.deviceId != requestUpdateNotice.deviceId) {
                return false;
            }
            return this.notice == requestUpdateNotice.notice;
        }

        @Override
        public final int hashCode() {
            return (Long.hashCode(this.deviceId) * 31) + Integer.hashCode(this.notice);
        }
    }

    public static final class Response extends ResponseBase {
        /**
         * Boxed, so a response without a deviceId key leaves it null rather than 0. Callers of
         * getDeviceId must handle null.
         */
        @SerializedName("deviceId")
        private Long deviceId;

        public final Long getDeviceId() {
            return this.deviceId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            return Intrinsics.areEqual(this.deviceId, ((Response) obj).deviceId);
        }

        @Override
        public final int hashCode() {
            Long deviceId = this.deviceId;
            // A null id hashes to 0, consistent with equals treating two nulls as equal.
            return deviceId == null ? 0 : deviceId.hashCode();
        }

        @Override
        public final String toString() {
            return "Response(deviceId=" + this.deviceId + ')';
        }
    }
}
