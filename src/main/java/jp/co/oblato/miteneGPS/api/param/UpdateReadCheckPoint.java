/*
 * Defines the body that records the read point for a device: its deviceId and a readDate string,
 * serialized by Gson. The class adds only value-style toString, equals and hashCode.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateReadCheckPoint {
    static {
        new UpdateReadCheckPoint();
    }

    private UpdateReadCheckPoint() {
    }

    public static final class Request {
        public Request(
                long deviceId,
                String readDate
        ){
            this.deviceId = deviceId;
            // readDate is stored without a null check and passed on in whatever format the caller
            // supplies.
            this.readDate = readDate;
        }
        /**
         * 子機ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("readDate")
        private String readDate;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Request(deviceId=");
            sb.append(deviceId);
            sb.append(", readDate=");
            sb.append(readDate);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Request))
                return false;

            Request that = (Request)other;

            if (this.deviceId != that.deviceId)
                return false;
            // Null-tolerant, so two requests with null readDate and the same deviceId are equal.
            if (!Intrinsics.areEqual(this.readDate, that.readDate))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Dereferences readDate directly, so it must be non-null here; for deviceId 1 and
            // readDate "a" (hash 97) the result is 97 + 31 = 128.
            return readDate.hashCode() + ((Long.hashCode(deviceId)) * 31);
        }

    }

}
