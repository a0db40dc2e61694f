/*
 * Describes the response for listing watched-over devices, which Gson parses from JSON through the
 * SerializedName keys. Response wraps a list of DeviceInfo records. Each record holds an id, an
 * authority value, several timestamps kept as raw strings, a sort position and an icon color.
 * Neither class declares a constructor or setters, so values come only from deserialization and
 * are read back through the getters. Both define value equality over all of their fields, and
 * their hash codes follow the same fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * 見守りデバイス一覧取得
 */
public final class ListWatchOverDevice {
    /**
     * レスポンス
     */
    public static final class Response extends ResponseBase {
        /**
         * 登録済みのデバイス
         */
        @SerializedName("deviceInfoList")
        private List<DeviceInfo> deviceInfoList;

        /**
         * Returns the stored list itself, or null when the JSON had no deviceInfoList key.
         */
        public final List<DeviceInfo> getDeviceInfoList() {
            return this.deviceInfoList;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Response(deviceInfoList=");
            return append.append(this.deviceInfoList).append(')').toString();
        }

        /**
         * Uses the list's own hashCode, which combines element hashes in order, so two responses
         * listing the same devices in a different order hash differently.
         */
        public int hashCode() {
            return deviceInfoList.hashCode();
        }

        /**
         * Only deviceInfoList is compared, null-safe and order-sensitive; fields inherited from
         * ResponseBase take no part.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            final Response response = (Response) other;
            if (!Intrinsics.areEqual(deviceInfoList, response.deviceInfoList)) {
                return false;
            }
            return true;
        }

        /**
         * 登録済みのデバイス
         */
        public static final class DeviceInfo {
            /**
             * デバイス ID
             */
            @SerializedName("deviceId")
            private long deviceId;

            /**
             * デバイスの権限
             */
            @SerializedName("authority")
            private int authority;

            /**
             * デバイス情報の更新日時
             */
            @SerializedName("deviceInfoUpdated")
            private String deviceInfoUpdated;

            /**
             * スポット情報の更新日時
             */
            @SerializedName("spotInfoUpdated")
            private String spotInfoUpdated;

            /**
             * 表示順
             */
            @SerializedName("sort")
            private Integer sortOrder;

            /**
             * アイコンカラー
             */
            @SerializedName("iconColor")
            private Integer iconColor;

            /**
             * アクション範囲の作成日時
             */
            @SerializedName("actionRangeCreated")
            private String actionRangeCreated;

            /**
             * 見守り範囲の更新日時
             */
            @SerializedName("telleNexUpdated")
            private String telleNexUpdated;

            /**
             * A primitive, so an absent deviceId key reads as 0 rather than null.
             */
            public final long getDeviceId() {
                return this.deviceId;
            }

            /**
             * Also a primitive, so an absent authority key reads as 0.
             */
            public final int getAuthority() {
                return this.authority;
            }

            /**
             * Returned as the raw string from the JSON; no date parsing happens in this class, and
             * the same holds for the other timestamp getters.
             */
            public final String getDeviceInfoUpdated() {
                return this.deviceInfoUpdated;
            }

            public final String getSpotInfoUpdated() {
                return this.spotInfoUpdated;
            }

            /**
             * Read from the JSON key "sort", not "sortOrder". Being a boxed Integer, it is null
             * when the key is missing, which lets callers tell an unset position from 0.
             */
            public final Integer getSortOrder() {
                return this.sortOrder;
            }

            /**
             * Boxed like sortOrder, so a missing iconColor key gives null rather than 0.
             */
            public final Integer getIconColor() {
                return this.iconColor;
            }

            public final String getActionRangeCreated() {
                return this.actionRangeCreated;
            }

            public final String getTelleNexUpdated() {
                return this.telleNexUpdated;
            }

            public String toString() {
                final StringBuilder append = new StringBuilder("DeviceInfo(deviceId=")
                        .append(this.deviceId)
                        .append(", authority=")
                        .append(this.authority)
                        .append(", deviceInfoUpdated=")
                        .append(this.deviceInfoUpdated)
                        .append(", spotInfoUpdated=")
                        .append(this.spotInfoUpdated)
                        .append(", sortOrder=")
                        .append(this.sortOrder)
                        .append(", iconColor=")
                        .append(this.iconColor)
                        .append(", actionRangeCreated=")
                        .append(this.actionRangeCreated)
                        .append(", telleNexUpdated=");
                return append.append(this.telleNexUpdated).append(')').toString();
            }

            /**
             * Folds the eight fields in declaration order with the usual 31 multiplier, counting
             * each null as 0 and letting int overflow wrap. For example, deviceId 1 and authority
             * 2 give (2 + 1 * 31) * 31 = 1023 before the string fields are added.
             */
            public int hashCode() {
                int hash = Long.hashCode(deviceId) * 31;
                final int authority = this.authority;
                hash = (Integer.hashCode(authority) + hash) * 31;
                String hashCode = this.deviceInfoUpdated;
                int intValue = (hash + (hashCode == null ? 0 : hashCode.hashCode())) * 31;
                hashCode = this.spotInfoUpdated;
                intValue = (intValue + (hashCode == null ? 0 : hashCode.hashCode())) * 31;
                final Integer sortOrder = this.sortOrder;
                intValue = (intValue + (sortOrder == null ? 0 : sortOrder.hashCode())) * 31;
                final Integer iconColor = this.iconColor;
                intValue = (intValue + (iconColor == null ? 0 : iconColor.hashCode())) * 31;
                hashCode = this.actionRangeCreated;
                intValue = (intValue + (hashCode == null ? 0 : hashCode.hashCode())) * 31;
                hashCode = this.telleNexUpdated;
                return intValue + (hashCode == null ? 0 : hashCode.hashCode());
            }

            /**
             * Checks the two primitives with == first, then the six nullable fields with null-safe
             * areEqual, returning at the first difference. These are the same fields hashCode
             * uses, so equal records hash alike.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof DeviceInfo)) {
                    return false;
                }
                final DeviceInfo deviceInfo = (DeviceInfo) other;
                if (deviceId != deviceInfo.deviceId) {
                    return false;
                }
                if (authority != deviceInfo.authority) {
                    return false;
                }
                if (!Intrinsics.areEqual(deviceInfoUpdated, deviceInfo.deviceInfoUpdated)) {
                    return false;
                }
                if (!Intrinsics.areEqual(spotInfoUpdated, deviceInfo.spotInfoUpdated)) {
                    return false;
                }
                if (!Intrinsics.areEqual(sortOrder, deviceInfo.sortOrder)) {
                    return false;
                }
                if (!Intrinsics.areEqual(iconColor, deviceInfo.iconColor)) {
                    return false;
                }
                if (!Intrinsics.areEqual(actionRangeCreated, deviceInfo.actionRangeCreated)) {
                    return false;
                }
                if (!Intrinsics.areEqual(telleNexUpdated, deviceInfo.telleNexUpdated)) {
                    return false;
                }
                return true;
            }

        }

    }

    /**
     * A private constructor keeps ListWatchOverDevice from being created; it only groups the
     * nested types.
     */
    private ListWatchOverDevice() {
    }

    static {
        final ListWatchOverDevice listWatchOverDevice = new ListWatchOverDevice();
    }

}
