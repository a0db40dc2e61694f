/*
 * Defines two request bodies that Gson writes under the "deviceInfoList" key. RequestIconColor
 * pairs each device id with an icon color, and RequestSort pairs each device id with a sort value.
 * Each body holds a list of its own DeviceInfo entries, and both bodies and entries compare by
 * their field values. The outer class only groups the two types and is never used as a value.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UpdateWatchOverDevice {
    static {
        // The static initializer makes one instance through the private constructor and drops it
        // right away.
        new UpdateWatchOverDevice();
    }

    /**
     * The private constructor keeps other code from creating the holder, so only the nested types
     * are built.
     */
    private UpdateWatchOverDevice() {}

    public static final class RequestIconColor {
        @SerializedName("deviceInfoList")
        private List<DeviceInfo> deviceInfoList;
        @Override
        public final String toString() {
            return new StringBuilder("RequestIconColor(deviceInfoList=").append(
                    this.deviceInfoList).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestIconColor)) {
                return false;
            }
            // Intrinsics.areEqual counts two null lists as equal and otherwise falls back to
            // List.equals, so the same entries in another order are not equal.
            return Intrinsics.areEqual(this.deviceInfoList, ((RequestIconColor) obj).deviceInfoList);
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException if deviceInfoList is null, although equals goes through
            // Intrinsics.areEqual for the same field.
            return this.deviceInfoList.hashCode();
        }
        /**
         * The list is kept as the caller passes it, so later changes the caller makes to it show
         * up in what Gson writes.
         */
        public RequestIconColor(ArrayList deviceInfoList) {
            this.deviceInfoList = deviceInfoList;
        }
        public static final class DeviceInfo {
            @SerializedName("deviceId")
            private long deviceId;
            @SerializedName("iconColor")
            private int iconColor;
            @Override
            public final String toString() {
                return new StringBuilder("DeviceInfo(deviceId=").append(this.deviceId)
                        .append(", iconColor=").append(this.iconColor).append(')').toString();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DeviceInfo)) {
                    return false;
                }
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                return this.deviceId == deviceInfo.deviceId && this.iconColor == deviceInfo.iconColor;
            }

            @Override
            public final int hashCode() {
                // Worked example: deviceId 5 and iconColor 2 give 5 * 31 + 2 = 157.
                return Integer.hashCode(this.iconColor) + (Long.hashCode(this.deviceId) * 31);
            }
            /**
             * The icon color comes first and the device id second, the reverse of the field order.
             * An int device id passed first still compiles, because the second int widens to long,
             * and the two values end up swapped.
             */
            public DeviceInfo(int iconColor, long deviceId) {
                this.deviceId = deviceId;
                this.iconColor = iconColor;
            }
        }
    }

    /**
     * Same shape as RequestIconColor, but each entry carries a sort value instead of a color.
     */
    public static final class RequestSort {
        @SerializedName("deviceInfoList")
        private List<DeviceInfo> deviceInfoList;
        @Override
        public final String toString() {
            return new StringBuilder("RequestSort(deviceInfoList=").append(
                    this.deviceInfoList).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestSort)) {
                return false;
            }
            return Intrinsics.areEqual(this.deviceInfoList, ((RequestSort) obj).deviceInfoList);
        }

        @Override
        public final int hashCode() {
            return this.deviceInfoList.hashCode();
        }
        public RequestSort(ArrayList deviceInfoList) {
            this.deviceInfoList = deviceInfoList;
        }
        public static final class DeviceInfo {
            @SerializedName("deviceId")
            private long deviceId;
            @SerializedName("sort")
            private int sort;
            @Override
            public final String toString() {
                return new StringBuilder("DeviceInfo(deviceId=").append(this.deviceId)
                        .append(", sort=").append(this.sort).append(')').toString();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DeviceInfo)) {
                    return false;
                }
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                return this.deviceId == deviceInfo.deviceId && this.sort == deviceInfo.sort;
            }

            @Override
            public final int hashCode() {
                // Worked example: deviceId 5 and sort 2 give 5 * 31 + 2 = 157, the same value as
                // the icon color entry with those numbers.
                return Integer.hashCode(this.sort) + (Long.hashCode(this.deviceId) * 31);
            }
            /**
             * The sort value comes first and the device id second. An int id passed first still
             * compiles through widening to long.
             */
            public DeviceInfo(int sort, long deviceId) {
                this.deviceId = deviceId;
                this.sort = sort;
            }
        }
    }
}
