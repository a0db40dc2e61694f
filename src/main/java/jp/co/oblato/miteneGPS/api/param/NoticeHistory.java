/*
 * Carries the requests and the response for fetching notification history. Request asks for one
 * device's history from a given last date, and RequestAll asks with the device id alone. Response
 * holds the list of Notice entries that Gson reads from the JSON key noticeList; each entry has
 * only a notification time string. Request and RequestAll are built by hand, while Response and
 * Notice are filled only from JSON. Every type defines value equality and a hash over its own
 * fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * デバイスの通知履歴一覧取得、すべての履歴一覧取得
 */
public final class NoticeHistory {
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
         * 最終取得日時
         */
        @SerializedName("lastDate")
        private String lastDate;

        /**
         * lastDate is not checked and may be null; equals and hashCode below both handle that
         * case.
         */
        public Request(long deviceId, String lastDate) {
            this.deviceId = deviceId;
            this.lastDate = lastDate;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(deviceId=").append(deviceId).append(", lastDate=");
            return append.append(this.lastDate).append(')').toString();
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
            if (!Intrinsics.areEqual(lastDate, request.lastDate)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Computed as 31 * Long.hashCode(deviceId) plus the date's hash, or 0 for a null date;
            // deviceId 2 with no date gives 62.
            int hash = Long.hashCode(deviceId) * 31;
            final String lastDate = this.lastDate;
            return hash + (lastDate == null ? 0 : lastDate.hashCode());
        }

    }

    /**
     * レスポンス
     */
    public static final class Response extends ResponseBase {
        /**
         * 通知履歴情報
         */
        @SerializedName("noticeList")
        private List<Notice> historyList;

        /**
         * The field is named historyList but is read from the JSON key noticeList, so renaming the
         * field leaves the mapping unchanged. Returns the stored list, or null when the key was
         * absent.
         */
        public final List<Notice> getHistoryList() {
            return this.historyList;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Response(historyList=");
            return append.append(this.historyList).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            final Response response = (Response) other;
            if (!Intrinsics.areEqual(historyList, response.historyList)) {
                return false;
            }
            return true;
        }

        /**
         * A null list hashes to 0, consistent with equals treating two null lists as equal.
         */
        public int hashCode() {
            final List<Notice> historyList = this.historyList;
            return historyList == null ? 0 : historyList.hashCode();
        }

        /**
         * 通知履歴情報
         */
        public static final class Notice {
            /**
             * 通知時刻
             */
            @SerializedName("noticeDate")
            private String noticeDate;

            public final String getNoticeDate() {
                return this.noticeDate;
            }

            public String toString() {
                final StringBuilder append = new StringBuilder("Notice(noticeDate=");
                return append.append(this.noticeDate).append(')').toString();
            }

            /**
             * Equality depends only on noticeDate, compared null-safe, and hashCode uses the same
             * string.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Notice)) {
                    return false;
                }
                final Notice notice = (Notice) other;
                if (!Intrinsics.areEqual(noticeDate, notice.noticeDate)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return noticeDate.hashCode();
            }

        }

    }

    private NoticeHistory() {
    }

    static {
        final NoticeHistory noticeHistory = new NoticeHistory();
    }

    /**
     * リクエスト
     */
    public static final class RequestAll {
        /**
         * デバイス ID
         */
        @SerializedName("deviceId")
        private long deviceId;

        /**
         * Carries only the device id, serialized under the key deviceId, with no date bound.
         */
        public RequestAll(long deviceId) {
            this.deviceId = deviceId;
        }

        public String toString() {
            return new StringBuilder("RequestAll(deviceId=").append(deviceId).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestAll)) {
                return false;
            }
            final RequestAll requestAll = (RequestAll) other;
            // Equality and the hash both reduce to the id; Long.hashCode of 7 is 7.
            return deviceId == requestAll.deviceId;
        }

        public int hashCode() {
            return Long.hashCode(deviceId);
        }

    }

}
