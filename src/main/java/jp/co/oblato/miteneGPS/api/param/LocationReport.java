/*
 * Builds the request body that reports one position fix for a device. It carries the device id,
 * the fix time as a string, and the latitude and longitude, sent under the JSON keys deviceId,
 * positioningDate, lat and lng. It is created through the constructor and has no getters, so it
 * serves only to be serialized.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * 位置情報送信
 */
public final class LocationReport {
    /**
     * リクエスト
     */
    public static final class Request {
        /**
         * デバイス ID
         */
        @SerializedName("deviceId")
        private long deviceId;

        /**
         * 測位日時
         */
        @SerializedName("positioningDate")
        private String positioningDate;

        /**
         * 緯度
         */
        @SerializedName("lat")
        private double latitude;

        /**
         * 経度
         */
        @SerializedName("lng")
        private double longitude;

        /**
         * Stores the four values as given; latitude comes before longitude in the argument list,
         * and swapping them at a call site would still compile.
         */
        public Request(long deviceId, String positioningDate, double latitude, double longitude) {
            this.deviceId = deviceId;
            this.positioningDate = positioningDate;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public int hashCode() {
            int hash = Long.hashCode(deviceId) * 31;
            hash = (positioningDate.hashCode() + hash) * 31;
            // Double.hashCode works on the bit pattern, as Double.compare does in equals, so both
            // treat NaN as equal to itself and 0.0 as different from -0.0.
            hash = (Double.hashCode(latitude) + hash) * 31;
            return Double.hashCode(longitude) + hash;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            if (deviceId != request.deviceId) {
                return false;
            }
            if (!Intrinsics.areEqual(positioningDate, request.positioningDate)) {
                return false;
            }
            // Double.compare is used instead of ==, which keeps equals consistent with hashCode
            // for NaN and signed zero.
            if (Double.compare(latitude, request.latitude) != 0) {
                return false;
            }
            if (Double.compare(longitude, request.longitude) != 0) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "Request(deviceId=" + deviceId +
                    ", positioningDate=" + positioningDate +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ")";
        }

    }

    private LocationReport() {
    }

    static {
        final LocationReport locationReport = new LocationReport();
    }

}
