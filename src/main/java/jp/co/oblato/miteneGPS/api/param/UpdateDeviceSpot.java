/*
 * Defines the JSON bodies for adding, editing, deleting and re-rating a device's watch spots, and
 * the reply, as nested classes that Gson maps through @SerializedName. Each request pairs a
 * deviceId with a list of its own Spot type. Each Spot's constructor fixes the operation code it
 * serializes: 1 for edit, 2 for delete and 3 for recommend status, while the add Spot never
 * assigns it and sends 0. Spots that carry coordinates round lat and lng to five decimal places
 * when built, so equals, hashCode and the JSON all see the rounded values. toString, equals and
 * hashCode in every Spot leave operation out.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

import kotlin.math.MathKt;

public final class UpdateDeviceSpot {
    static {
        new UpdateDeviceSpot();
    }

    /**
     * Private, so no other code can create the holder; only the nested types carry data.
     */
    private UpdateDeviceSpot() {
    }

    /**
     * Body for adding spots: one deviceId and the new spots, none of which carries a spotId.
     */
    public static final class RequestAdd {
        public RequestAdd(
                long deviceId,
                List<Spot> spotList
        ){
            this.deviceId = deviceId;
            // The list reference itself is stored, so later changes to the caller's list show up
            // in the serialized body, in equals and in hashCode.
            this.spotList = spotList;
        }
        /**
         * Device ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        /**
         * Not checked for null by the constructor; Gson writes whatever list is held here.
         */
        @SerializedName("spotList")
        private List<Spot> spotList;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestAdd(deviceId=");
            sb.append(deviceId);
            sb.append(", spotList=");
            // List.toString calls each Spot's toString, and a null list prints as "null".
            sb.append(spotList);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RequestAdd))
                return false;

            RequestAdd that = (RequestAdd)other;

            if (this.deviceId != that.deviceId)
                return false;
            // List.equals compares element by element in order, so the same spots in a different
            // order make the requests unequal.
            if (!Intrinsics.areEqual(this.spotList, that.spotList))
                return false;

            return true;
        }

        /**
         * Worked number: deviceId 5 with an empty list gives Long.hashCode(5) = 5, times 31 = 155,
         * plus 1 for the empty list's hash, so 156.
         */
        @Override
        public final int hashCode() {
            // Throws NullPointerException when spotList is null, although equals compares the
            // lists through Intrinsics.areEqual.
            return spotList.hashCode() + ((Long.hashCode(deviceId)) * 31);
        }

        /**
         * A spot to add; operation is never assigned here, so it keeps Java's default 0 and is
         * sent as 0.
         */
        public static final class Spot {
            public Spot(
                    int spotType,
                    double lat,
                    double lng,
                    String spotName,
                    int radius
            ){
                // spotName is passed to Intrinsics.checkNotNullParameter before any field is set, so the check runs ahead of
                // every assignment.
                Intrinsics.checkNotNullParameter(spotName, "spotName");
                this.spotType = spotType;
                this.lat = lat;
                this.lng = lng;
                this.spotName = spotName;
                // The raw coordinates are stored first and then overwritten by the rounded values
                // computed below.
                this.radius = radius;
                // 緯度経度を小数点以下5桁に丸める
                this.lat = MathKt.roundToLong(this.lat * 100000.0) / 100000.0;
                // Same rounding as lat: 139.7671234 times 100000 is 13976712.34, roundToLong gives
                // 13976712, and dividing back gives 139.76712. A NaN coordinate makes roundToLong
                // throw IllegalArgumentException, and a tiny negative value such as -0.000001
                // rounds to 0 and comes back as 0.0.
                this.lng = MathKt.roundToLong(this.lng * 100000.0) / 100000.0;
            }
            /**
             * 操作種別
             */
            @SerializedName("operation")
            private int operation;
            @SerializedName("spotType")
            private int spotType;
            /**
             * 緯度
             */
            @SerializedName("lat")
            private double lat;
            /**
             * 経度
             */
            @SerializedName("lng")
            private double lng;
            /**
             * 見守りスポットの名称
             */
            @SerializedName("spotName")
            private String spotName;
            /**
             * 半径
             */
            @SerializedName("radius")
            private int radius;

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();

                sb.append("Spot(spotType=");
                sb.append(spotType);
                sb.append(", lat=");
                sb.append(lat);
                sb.append(", lng=");
                sb.append(lng);
                sb.append(", spotName=");
                sb.append(spotName);
                sb.append(", radius=");
                sb.append(radius);

                sb.append(')');
                return sb.toString();
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Spot))
                    return false;

                Spot that = (Spot)other;

                if (this.spotType != that.spotType)
                    return false;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Double.hashCode below.
                if (Double.compare(this.lat, that.lat) != 0)
                    return false;
                if (Double.compare(this.lng, that.lng) != 0)
                    return false;
                if (!Intrinsics.areEqual(this.spotName, that.spotName))
                    return false;
                if (this.radius != that.radius)
                    return false;

                return true;
            }

            @Override
            public final int hashCode() {
                // Folds spotType, lat, lng, spotName and radius in that order, multiplying the
                // running value by 31 before each next field. spotName is dereferenced without a
                // check; the constructor's not-null check is what allows that.
                return this.radius + (this.spotName.hashCode() + (Double.hashCode(this.lng) + (Double.hashCode(this.lat) + ((Integer.hashCode(this.spotType)) * 31)) * 31) * 31) * 31;
            }

        }
    }

    /**
     * Body for editing existing spots; each Spot names its spotId and carries new type,
     * coordinates, name and radius.
     */
    public static final class RequestUpdate {
        public RequestUpdate(
                long deviceId,
                List<Spot> spotList
        ){
            this.deviceId = deviceId;
            this.spotList = spotList;
        }
        /**
         * Device ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("spotList")
        private List<Spot> spotList;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestUpdate(deviceId=");
            sb.append(deviceId);
            sb.append(", spotList=");
            sb.append(spotList);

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
            if (!Intrinsics.areEqual(this.spotList, that.spotList))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Same formula as RequestAdd, so spotList must be non-null whenever this is called.
            return spotList.hashCode() + ((Long.hashCode(deviceId)) * 31);
        }

        public static final class Spot {
            public Spot(
                    long spotId,
                    int spotType,
                    double lat,
                    double lng,
                    String spotName,
                    int radius
            ){
                // Runs before any field is set, so a null name throws and leaves no half-built
                // Spot.
                Intrinsics.checkNotNullParameter(spotName, "spotName");
                this.spotId = spotId;
                this.spotType = spotType;
                this.lat = lat;
                this.lng = lng;
                this.spotName = spotName;
                this.radius = radius;
                // Fixed at 1 for every edit spot; no constructor argument can change it, and
                // equals, hashCode and toString ignore it.
                this.operation = 1;
                // 緯度経度を小数点以下5桁に丸める
                this.lat = MathKt.roundToLong(this.lat * 100000.0) / 100000.0;
                // Rounds lng to five decimals just as the add Spot does, after the raw value has
                // been stored.
                this.lng = MathKt.roundToLong(this.lng * 100000.0) / 100000.0;
            }
            /**
             * 見守りスポットID
             */
            @SerializedName("spotId")
            private long spotId;
            @SerializedName("spotType")
            private int spotType;
            /**
             * 緯度
             */
            @SerializedName("lat")
            private double lat;
            /**
             * 経度
             */
            @SerializedName("lng")
            private double lng;
            /**
             * 見守りスポットの名称
             */
            @SerializedName("spotName")
            private String spotName;
            /**
             * 半径
             */
            @SerializedName("radius")
            private int radius;
            /**
             * 操作種別
             */
            @SerializedName("operation")
            private int operation;

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();

                sb.append("Spot(spotId=");
                sb.append(spotId);
                sb.append(", spotType=");
                sb.append(spotType);
                sb.append(", lat=");
                sb.append(lat);
                sb.append(", lng=");
                sb.append(lng);
                sb.append(", spotName=");
                sb.append(spotName);
                sb.append(", radius=");
                sb.append(radius);

                sb.append(')');
                return sb.toString();
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Spot))
                    return false;

                Spot that = (Spot)other;

                if (this.spotId != that.spotId)
                    return false;
                if (this.spotType != that.spotType)
                    return false;
                if (Double.compare(this.lat, that.lat) != 0)
                    return false;
                if (Double.compare(this.lng, that.lng) != 0)
                    return false;
                if (!Intrinsics.areEqual(this.spotName, that.spotName))
                    return false;
                if (this.radius != that.radius)
                    return false;

                return true;
            }

            @Override
            public final int hashCode() {
                // Same folding as the add Spot, but it starts from spotId, then spotType, lat,
                // lng, spotName and radius, each step multiplying by 31.
                return this.radius + (this.spotName.hashCode() + (Double.hashCode(this.lng) + (Double.hashCode(this.lat) + ((Integer.hashCode(this.spotType) + ((Long.hashCode(this.spotId)) * 31))) * 31) * 31) * 31) * 31;
            }

        }
    }

    /**
     * Body for deleting spots by id only.
     */
    public static final class RequestDelete {
        public RequestDelete(
                long deviceId,
                ArrayList<Spot> spotList
        ){
            this.deviceId = deviceId;
            // The constructor takes an ArrayList, but the field is typed List, so the stored
            // reference is the caller's ArrayList itself.
            this.spotList = spotList;
        }
        /**
         * Device ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("spotList")
        private List<Spot> spotList;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestDelete(deviceId=");
            sb.append(deviceId);
            sb.append(", spotList=");
            sb.append(spotList);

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

            if (this.deviceId != that.deviceId)
                return false;
            if (!Intrinsics.areEqual(this.spotList, that.spotList))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Same formula as the other requests; spotList must be non-null.
            return spotList.hashCode() + ((Long.hashCode(deviceId)) * 31);
        }

        /**
         * A spot to delete, identified only by spotId.
         */
        public static final class Spot {
            public Spot(
                    long spotId
            ){
                this.spotId = spotId;
                // Fixed at 2 for every delete spot.
                this.operation = 2;
            }
            /**
             * 見守りスポットID
             */
            @SerializedName("spotId")
            private long spotId;
            /**
             * 操作種別
             */
            @SerializedName("operation")
            private int operation;

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();

                sb.append("Spot(spotId=");
                sb.append(spotId);

                sb.append(')');
                return sb.toString();
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Spot))
                    return false;

                Spot that = (Spot)other;

                // Equality rests on spotId alone, since operation is the same for every instance.
                if (this.spotId != that.spotId)
                    return false;

                return true;
            }

            @Override
            public final int hashCode() {
                return (Long.hashCode(spotId));
            }

        }
    }

    /**
     * Body for changing the recommend status of existing spots.
     */
    public static final class RequestUpdateRecommend {
        public RequestUpdateRecommend(
                long deviceId,
                List<Spot> spotList
        ){
            this.deviceId = deviceId;
            this.spotList = spotList;
        }
        /**
         * Device ID
         */
        @SerializedName("deviceId")
        private long deviceId;
        @SerializedName("spotList")
        private List<Spot> spotList;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("RequestUpdateRecommend(deviceId=");
            sb.append(deviceId);
            sb.append(", spotList=");
            sb.append(spotList);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof RequestUpdateRecommend))
                return false;

            RequestUpdateRecommend that = (RequestUpdateRecommend)other;

            if (this.deviceId != that.deviceId)
                return false;
            if (!Intrinsics.areEqual(this.spotList, that.spotList))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return spotList.hashCode() + ((Long.hashCode(deviceId)) * 31);
        }

        public static final class Spot {
            /**
             * Argument order is recommendStatus then spotId, the reverse of the field order, so a
             * swap of two numeric arguments would compile without error.
             */
            public Spot(
                    int recommendStatus,
                    long spotId
            ){
                this.spotId = spotId;
                this.recommendStatus = recommendStatus;
                // Fixed at 3 for every recommend-status spot.
                this.operation = 3;
            }
            /**
             * 見守りスポットID
             */
            @SerializedName("spotId")
            private long spotId;
            /**
             * 推奨ステータス
             */
            @SerializedName("recommendStatus")
            private int recommendStatus;
            /**
             * 操作種別
             */
            @SerializedName("operation")
            private int operation;

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();

                sb.append("Spot(spotId=");
                sb.append(spotId);
                sb.append(", recommendStatus=");
                sb.append(recommendStatus);

                sb.append(')');
                return sb.toString();
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof Spot))
                    return false;

                Spot that = (Spot)other;

                if (this.spotId != that.spotId)
                    return false;
                if (this.recommendStatus != that.recommendStatus)
                    return false;

                return true;
            }

            @Override
            public final int hashCode() {
                // Worked number: spotId 10 and recommendStatus 1 give 10 * 31 + 1 = 311.
                return Integer.hashCode(recommendStatus) + ((Long.hashCode(spotId)) * 31);
            }

        }
    }

    /**
     * Reply to a spot operation; it adds only a spotId to what ResponseBase holds.
     */
    public static final class Response extends ResponseBase {
        /**
         * 見守りスポットID
         */
        @SerializedName("spotId")
        private Long spotId = null;

        /**
         * May return null; callers must handle a missing spotId.
         */
        public final Long getSpotId() {
            return spotId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Response))
                return false;

            Response that = (Response)other;

            // Only spotId is compared; fields inherited from ResponseBase take no part in equality
            // or hashCode.
            if (!Intrinsics.areEqual(this.spotId, that.spotId))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            Long spotId = this.spotId;
            // A null spotId hashes to 0, matching the null-safe comparison in equals.
            return spotId == null ? 0 : spotId.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Response(spotId=");
            sb.append(spotId);

            sb.append(')');
            return sb.toString();
        }

    }

}
