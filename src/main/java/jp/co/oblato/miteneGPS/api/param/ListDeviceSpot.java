/*
 * Carries the request for a device's spots and the Gson-mapped reply listing them. The request
 * holds only a device id; the reply carries an "updated" string and a list of Spot entries. Each
 * Spot holds an id, name, optional address, lat and lng doubles, a radius, a spot type, a
 * recommend flag and an optional recommendStatus, all written by Gson and read through getters
 * only. Equality, hashing and toString walk the Spot fields in one shared order.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * GPSデバイスが持っているスポット情報を取得するAPIパラメータ
 */
public final class ListDeviceSpot {

    static {
        new ListDeviceSpot();
    }

    private ListDeviceSpot() {}

    public static final class Request {

        @SerializedName("deviceId")
        private long deviceId;

        public Request(long deviceId) {
            this.deviceId = deviceId;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Request(deviceId=");
            return sb.append(this.deviceId).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            // Compares only deviceId, the one field hashCode uses.
            return this.deviceId == ((Request) obj).deviceId;
        }

        public int hashCode() {
            return Long.hashCode(this.deviceId);
        }
    }

    public static final class Response extends ResponseBase {

        @SerializedName("updated")
        private String updated;

        @SerializedName("spotList")
        private List<Spot> spotList;

        public static final class Spot {

            @SerializedName("spotId")
            private long spotId;

            @SerializedName("spotName")
            private String spotName;

            /**
             * May be null; hashCode counts a null address as 0 and equals uses
             * Intrinsics.areEqual, so neither dereferences it.
             */
            @SerializedName("spotAddress")
            private String spotAddress;

            @SerializedName("lng")
            private double lng;

            @SerializedName("lat")
            private double lat;

            /**
             * recommend falls back to false when the key is absent, while recommendStatus below is
             * a boxed Integer, so its absence stays null rather than 0.
             */
            @SerializedName("recommend")
            private boolean recommend;

            @SerializedName("recommendStatus")
            private Integer recommendStatus;

            @SerializedName("radius")
            private int radius;

            @SerializedName("spotType")
            private int spotType;

            public final double getLat() {
                return this.lat;
            }

            public final double getLng() {
                return this.lng;
            }

            public final int getRadius() {
                return this.radius;
            }

            public final boolean getRecommend() {
                return this.recommend;
            }

            public final Integer getRecommendStatus() {
                return this.recommendStatus;
            }

            public final String getSpotAddress() {
                return this.spotAddress;
            }

            public final long getSpotId() {
                return this.spotId;
            }

            public final String getSpotName() {
                return this.spotName;
            }

            public final int getSpotType() {
                return this.spotType;
            }

            /**
             * Folds the fields in the order spotId, recommend, spotType, lat, lng, spotName,
             * spotAddress, radius, recommendStatus, multiplying the running value by 31 before
             * each addition, the same order equals compares them.
             */
            public int hashCode() {
                int hashCode = Long.hashCode(this.spotId) * 31;
                boolean recommendFlag = this.recommend;
                if (recommendFlag) {
                    recommendFlag = true;
                }
                // The flag counts as 1 when true and 0 when false; spotId 2 with recommend true
                // gives a running value of 2 * 31 + 1 = 63 before it is multiplied by 31 and
                // spotType is added.
                int recommendHash = recommendFlag ? 1 : 0;
                int combineDoubleHash = (Double.hashCode(this.lng) + (Double.hashCode(this.lat) + (Integer.hashCode(this.spotType) + (hashCode + recommendHash) * 31) * 31) * 31) * 31;
                int spotNameHash = (this.spotName.hashCode() + combineDoubleHash) * 31;
                String str = this.spotAddress;
                int combineIntHash = (Integer.hashCode(this.radius) + (spotNameHash + (str == null ? 0 : str.hashCode())) * 31) * 31;
                Integer status = this.recommendStatus;
                // A null recommendStatus adds 0, the same as a status of 0, so those two spots
                // share a hash yet still differ in equals.
                return combineIntHash + (status != null ? status.hashCode() : 0);
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("Spot(spotId=");
                sb.append(this.spotId);
                sb.append(", recommend=");
                sb.append(this.recommend);
                sb.append(", spotType=");
                sb.append(this.spotType);
                sb.append(", lat=");
                sb.append(this.lat);
                sb.append(", lng=");
                sb.append(this.lng);
                sb.append(", spotName=");
                sb.append(this.spotName);
                sb.append(", spotAddress=");
                sb.append(this.spotAddress);
                sb.append(", radius=");
                sb.append(this.radius);
                sb.append(", recommendStatus=");
                sb.append(this.recommendStatus);
                sb.append(')');
                return sb.toString();
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Spot)) {
                    return false;
                }
                Spot spot = (Spot) obj;
                if (this.spotId != spot.spotId) {
                    return false;
                }
                if (this.recommend != spot.recommend) {
                    return false;
                }
                if (this.spotType != spot.spotType) {
                    return false;
                }
                // Double.compare instead of != keeps equals in step with Double.hashCode: NaN
                // equals NaN here, and 0.0 does not equal -0.0.
                if (Double.compare(this.lat, spot.lat) != 0) {
                    return false;
                }
                if (Double.compare(this.lng, spot.lng) != 0) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.spotName, spot.spotName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.spotAddress, spot.spotAddress)) {
                    return false;
                }
                if (this.radius != spot.radius) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.recommendStatus, spot.recommendStatus)) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Returns null when the reply had no "spotList" key, since the field has no initializer.
         */
        public final List<Spot> getSpotList() {
            return this.spotList;
        }

        /**
         * The "updated" text is returned as received; nothing here parses it.
         */
        public final String getUpdated() {
            return this.updated;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Response(updated=");
            sb.append(this.updated);
            sb.append(", spotList=");
            return sb.append(this.spotList).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            if (!Intrinsics.areEqual(this.updated, response.updated)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.spotList, response.spotList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.updated;
            int i = 0;
            // Hash is (updated hash or 0) * 31 plus (spotList hash or 0), so a reply with both
            // fields null hashes to 0.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            List<Spot> list = this.spotList;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }
    }
}
