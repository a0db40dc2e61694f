/*
 * Defines the login request, an email address and a password, and the response that carries the
 * API credential token, a UUID and the user id, each mapped to JSON keys through SerializedName.
 * The request is built by hand and rejects null arguments. The response declares no constructor
 * and is filled only from JSON, then read through its getters. Both define value equality and
 * matching hash codes over their own fields.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * ログイン
 */
public final class Login {
    /**
     * リクエスト
     */
    public static final class Request {
        /**
         * メールアドレス
         */
        @SerializedName("mailAddress")
        private String mailAddress;

        /**
         * パスワード
         */
        @SerializedName("password")
        private String password;

        /**
         * checkNotNullParameter throws before any field is set, so a Request never holds a null
         * address or password.
         */
        public Request(String mailAddress, String password) {
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            Intrinsics.checkNotNullParameter(password, "password");
            this.mailAddress = mailAddress;
            this.password = password;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(mailAddress=").append(mailAddress).append(", password=");
            return append.append(this.password).append(')').toString();
        }

        /**
         * Computed as 31 * h(mailAddress) + h(password); for "a" and "b" that is 97 * 31 + 98 =
         * 3105.
         */
        public int hashCode() {
            final int mailAddress = this.mailAddress.hashCode() * 31;
            return mailAddress + password.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            // Both strings must match; the constructor already guarantees neither is null.
            if (!Intrinsics.areEqual(mailAddress, request.mailAddress)) {
                return false;
            }
            if (!Intrinsics.areEqual(password, request.password)) {
                return false;
            }
            return true;
        }

    }

    /**
     * レスポンス
     */
    public static final class Response extends ResponseBase {
        /**
         * API 認証用トークン
         */
        @SerializedName("credentialToken")
        private String credentialToken;

        /**
         * UUID
         */
        @SerializedName("uuid")
        private String uuid;

        /**
         * ユーザ ID
         */
        @SerializedName("userId")
        private Integer userId;

        public final String getCredentialToken() {
            return this.credentialToken;
        }

        /**
         * Boxed, so a missing userId key reads as null rather than 0.
         */
        public final Integer getUserId() {
            return this.userId;
        }

        public final String getUuid() {
            return this.uuid;
        }

        public String toString() {
            return "Response(credentialToken=" +
                    credentialToken +
                    ", uuid=" +
                    uuid +
                    ", userId=" +
                    userId +
                    ")";
        }

        /**
         * Combines credentialToken, uuid and userId in that order with the 31 multiplier; only
         * userId is null-checked here, counting as 0 when null.
         */
        public int hashCode() {
            final int credentialToken = this.credentialToken.hashCode() * 31;
            int hash = (uuid.hashCode() + credentialToken) * 31;
            final Integer userId = this.userId;
            return hash + (userId == null ? 0 : userId.hashCode());
        }

        /**
         * Compares the token, uuid and userId in turn, each null-safe; nothing inherited from
         * ResponseBase takes part.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            final Response response = (Response) other;
            if (!Intrinsics.areEqual(credentialToken, response.credentialToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(uuid, response.uuid)) {
                return false;
            }
            if (!Intrinsics.areEqual(userId, response.userId)) {
                return false;
            }
            return true;
        }

    }

    private Login() {
    }

    static {
        final Login login = new Login();
    }

}
