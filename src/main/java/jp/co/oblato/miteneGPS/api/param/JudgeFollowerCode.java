/*
 * Carries the request and reply bodies for checking whether a follower code is valid, mapped to
 * JSON through Gson's SerializedName keys. Request holds the single code string sent as
 * "followerCode". Response is filled from the reply and exposes the verdict plus an optional user
 * id and mail address. Both bodies compare, hash and print by value over every mapped field.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * フォローリクエストコードの有効性判定を行うAPIパラメータ
 */
public final class JudgeFollowerCode {

    static {
        new JudgeFollowerCode();
    }

    /**
     * Private, so the outer class cannot be created elsewhere and only groups its Request and
     * Response types.
     */
    private JudgeFollowerCode() {}

    public static final class Request {

        @SerializedName("followerCode")
        private String followerCode;

        public Request(String followerCode) {
            // Rejects a null code when the request is built, which is what lets hashCode below
            // call followerCode.hashCode() with no null check.
            Intrinsics.checkNotNullParameter(followerCode, "followerCode");
            this.followerCode = followerCode;
        }

        public String toString() {
            return new StringBuilder("Request(followerCode=").append(this.followerCode).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.followerCode, ((Request) obj).followerCode)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.followerCode.hashCode();
        }
    }

    public static final class Response extends ResponseBase {

        /**
         * The three reply fields have no setters; Gson writes them by these serialized names, and
         * a reply without "judge" leaves the default false.
         */
        @SerializedName("judge")
        private boolean judge;

        @SerializedName("mailAddress")
        private String mailAddress;

        /**
         * Boxed Long, so an absent or null "userId" stays null instead of turning into 0.
         */
        @SerializedName("userId")
        private Long userId;

        public final boolean getJudge() {
            return this.judge;
        }

        public final String getMailAddress() {
            return this.mailAddress;
        }

        public final Long getUserId() {
            return this.userId;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("Response(judge=");
            sb.append(this.judge);
            sb.append(", userId=");
            sb.append(this.userId);
            sb.append(", mailAddress=");
            return sb.append(this.mailAddress).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            if (this.judge != response.judge) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userId, response.userId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mailAddress, response.mailAddress)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the fields in the order equals checks them, as ((judge ? 1 : 0) * 31 + userId
            // hash) * 31 + mailAddress hash, with null counted as 0; judge true with both other
            // fields null gives 961.
            boolean judgeFlag = this.judge;
            if (judgeFlag) {
                judgeFlag = true;
            }
            int judgeHash = judgeFlag ? 1 : 0;
            int result = judgeHash * 31;
            Long userIdValue = this.userId;
            int mailAddressHash = 0;
            int hashCode = (result + (userIdValue == null ? 0 : userIdValue.hashCode())) * 31;
            String mailAddressValue = this.mailAddress;
            if (mailAddressValue != null) {
                mailAddressHash = mailAddressValue.hashCode();
            }
            return hashCode + mailAddressHash;
        }
    }
}
