package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import unnamed.FragmentViewModelHelper;

import json.JsonField;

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
        @JsonField("mailAddress")
        private String mailAddress;

        /**
         * パスワード
         */
        @JsonField("password")
        private String password;

        public Request(String mailAddress, String password) {
            l_2.y(mailAddress, "mailAddress");
            l_2.y(password, "password");
            this.mailAddress = mailAddress;
            this.password = password;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(mailAddress=").append(mailAddress).append(", password=");
            return f_2.o(append, this.password, ')');
        }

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
            if (!l_2.p(mailAddress, request.mailAddress)) {
                return false;
            }
            if (!l_2.p(password, request.password)) {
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
        @JsonField("credentialToken")
        private String credentialToken;

        /**
         * UUID
         */
        @JsonField("uuid")
        private String uuid;

        /**
         * ユーザ ID
         */
        @JsonField("userId")
        private Integer userId;

        public final String getCredentialToken() {
            return this.credentialToken;
        }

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

        public int hashCode() {
            final int credentialToken = this.credentialToken.hashCode() * 31;
            int hash = FragmentViewModelHelper.combineStringHash(uuid, credentialToken, 31);
            final Integer userId = this.userId;
            return hash + (userId == null ? 0 : userId.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Response)) {
                return false;
            }
            final Response response = (Response) other;
            if (!l_2.p(credentialToken, response.credentialToken)) {
                return false;
            }
            if (!l_2.p(uuid, response.uuid)) {
                return false;
            }
            if (!l_2.p(userId, response.userId)) {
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
