package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import unnamed.FragmentViewModelHelper;

import json.JsonField;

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
        @JsonField("deviceId")
        private long deviceId;

        /**
         * 測位日時
         */
        @JsonField("positioningDate")
        private String positioningDate;

        /**
         * 緯度
         */
        @JsonField("lat")
        private double latitude;

        /**
         * 経度
         */
        @JsonField("lng")
        private double longitude;

        public Request(long deviceId, String positioningDate, double latitude, double longitude) {
            this.deviceId = deviceId;
            this.positioningDate = positioningDate;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public int hashCode() {
            int hash = Long.hashCode(deviceId) * 31;
            hash = FragmentViewModelHelper.combineStringHash(positioningDate, hash, 31);
            hash = FragmentViewModelHelper.combineDoubleHash(latitude, hash, 31);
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
            if (!l_2.p(positioningDate, request.positioningDate)) {
                return false;
            }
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
