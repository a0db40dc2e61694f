/*
 * Defines the bodies for updating, switching the mode of and deleting a device's watch-area data,
 * as nested Gson-mapped classes. Each body carries the deviceId, and the type field tells them
 * apart: RequestDelete sets it to 1, while the update and mode-change bodies never assign it and
 * send 0. None of the three includes type in toString, equals or hashCode.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateDeviceTelleNex {
    static {
        new UpdateDeviceTelleNex();
    }

    private UpdateDeviceTelleNex() {
    }

    /**
     * Request that replaces the watch range data and mode. telleNexData must be non-null, which
     * lets hashCode call it directly. type is never assigned, so it stays 0.
     */
    public static final class RequestUpdate {
        /**
         * Argument order is telleNexData, mode, deviceId, unlike the field order used by toString
         * and hashCode.
         */
        public RequestUpdate(
                String telleNexData,
                int mode,
                long deviceId
        ){
            Intrinsics.checkNotNullParameter(telleNexData, "telleNexData");
            this.telleNexData = telleNexData;
            this.deviceId = deviceId;
            this.mode = mode;
        }
        /**
         * 子機ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        /**
         * モード設定
         */
        @SerializedName("mode")
        private int mode;
        /**
         * 見守りエリアデータ
         */
        @SerializedName("telleNexData")
        private String telleNexData;
        @SerializedName("type")
        private int type;

        @Override
        public final int hashCode() {
            int result = (Long.hashCode(deviceId)) * 31;
            result = result + Integer.hashCode(mode);
            // Worked number: deviceId 2, mode 1 and data "a" (hash 97) give 2 * 31 + 1 = 63, then
            // 63 * 31 + 97 = 2050.
            result = result * 31 + telleNexData.hashCode();

            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestUpdate(deviceId=");
            sb.append(deviceId);
            sb.append(", mode=");
            sb.append(mode);
            sb.append(", telleNexData=");
            sb.append(telleNexData);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RequestUpdate))
                return false;

            RequestUpdate that = (RequestUpdate)other;

            if (this.deviceId != that.deviceId)
                return false;
            if (this.mode != that.mode)
                return false;
            if (!Intrinsics.areEqual(this.telleNexData, that.telleNexData))
                return false;

            return true;
        }

    }

    /**
     * Changes only the mode; like RequestUpdate, it never assigns type, so it is sent as 0.
     */
    public static final class RequestModeChange {
        /**
         * Argument order is mode then deviceId, the reverse of the field order.
         */
        public RequestModeChange(
                int mode,
                long deviceId
        ){
            this.deviceId = deviceId;
            this.mode = mode;
        }
        /**
         * 子機ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        /**
         * モード設定
         */
        @SerializedName("mode")
        private int mode;
        @SerializedName("type")
        private int type;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestModeChange(deviceId=");
            sb.append(deviceId);
            sb.append(", mode=");
            sb.append(mode);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RequestModeChange))
                return false;

            RequestModeChange that = (RequestModeChange)other;

            if (this.deviceId != that.deviceId)
                return false;
            if (this.mode != that.mode)
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Worked number: deviceId 4 and mode 2 give 4 * 31 + 2 = 126.
            return Integer.hashCode(mode) + ((Long.hashCode(deviceId)) * 31);
        }

    }

    public static final class RequestDelete {
        public RequestDelete(
                long deviceId
        ){
            this.deviceId = deviceId;
            // Type 1 here, against 0 in the other two requests, is the only field that sets a
            // delete apart from them in the JSON.
            this.type = 1;
        }
        /**
         * 子機ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("type")
        private int type;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestDelete(deviceId=");
            sb.append(deviceId);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RequestDelete))
                return false;

            RequestDelete that = (RequestDelete)other;

            // Equality rests on deviceId alone, since type is 1 for every instance.
            if (this.deviceId != that.deviceId)
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return (Long.hashCode(deviceId));
        }

    }

}
