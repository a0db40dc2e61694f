package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import app.compose.util.ComposeUtils;

import unnamed.FragmentViewModelHelper;

import json.JsonField;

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
        @JsonField("deviceInfoList")
        private List<DeviceInfo> deviceInfoList;

        public final List<DeviceInfo> getDeviceInfoList() {
            return this.deviceInfoList;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Response(deviceInfoList=");
            return FragmentViewModelHelper.appendObjectChar(append, this.deviceInfoList, ')');
        }

        public int hashCode() {
            return deviceInfoList.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            final Response response = (Response) other;
            if (!l_2.p(deviceInfoList, response.deviceInfoList)) {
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
            @JsonField("deviceId")
            private long deviceId;

            /**
             * デバイスの権限
             */
            @JsonField("authority")
            private int authority;

            /**
             * デバイス情報の更新日時
             */
            @JsonField("deviceInfoUpdated")
            private String deviceInfoUpdated;

            /**
             * スポット情報の更新日時
             */
            @JsonField("spotInfoUpdated")
            private String spotInfoUpdated;

            /**
             * 表示順
             */
            @JsonField("sort")
            private Integer sortOrder;

            /**
             * アイコンカラー
             */
            @JsonField("iconColor")
            private Integer iconColor;

            /**
             * アクション範囲の作成日時
             */
            @JsonField("actionRangeCreated")
            private String actionRangeCreated;

            /**
             * 見守り範囲の更新日時
             */
            @JsonField("telleNexUpdated")
            private String telleNexUpdated;

            public final long getDeviceId() {
                return this.deviceId;
            }

            public final int getAuthority() {
                return this.authority;
            }

            public final String getDeviceInfoUpdated() {
                return this.deviceInfoUpdated;
            }

            public final String getSpotInfoUpdated() {
                return this.spotInfoUpdated;
            }

            public final Integer getSortOrder() {
                return this.sortOrder;
            }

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
                return f_2.o(append, this.telleNexUpdated, ')');
            }

            public int hashCode() {
                int hash = Long.hashCode(deviceId) * 31;
                final int authority = this.authority;
                hash = ComposeUtils.combineIntHash(authority, hash, 31);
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
                if (!l_2.p(deviceInfoUpdated, deviceInfo.deviceInfoUpdated)) {
                    return false;
                }
                if (!l_2.p(spotInfoUpdated, deviceInfo.spotInfoUpdated)) {
                    return false;
                }
                if (!l_2.p(sortOrder, deviceInfo.sortOrder)) {
                    return false;
                }
                if (!l_2.p(iconColor, deviceInfo.iconColor)) {
                    return false;
                }
                if (!l_2.p(actionRangeCreated, deviceInfo.actionRangeCreated)) {
                    return false;
                }
                if (!l_2.p(telleNexUpdated, deviceInfo.telleNexUpdated)) {
                    return false;
                }
                return true;
            }

        }

    }

    private ListWatchOverDevice() {
    }

    static {
        final ListWatchOverDevice listWatchOverDevice = new ListWatchOverDevice();
    }

}
