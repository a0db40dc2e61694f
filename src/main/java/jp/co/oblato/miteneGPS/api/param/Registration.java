/*
 * Builds the user registration request: an email address and a password, both required to be
 * non-null and sent under the keys mailAddress and password. Equality and hashing use both
 * strings.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * ユーザ登録
 */
public final class Registration {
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

        public Request(String mailAddress, String password) {
            // The checks run before assignment, so a Request never holds a null field, which lets
            // hashCode call hashCode on both fields directly.
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            Intrinsics.checkNotNullParameter(password, "password");
            this.mailAddress = mailAddress;
            this.password = password;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(mailAddress=").append(mailAddress)
                    .append(", password=");
            return append.append(this.password).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            // Equal only when both the address and the password match.
            if (!Intrinsics.areEqual(mailAddress, request.mailAddress)) {
                return false;
            }
            if (!Intrinsics.areEqual(password, request.password)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Computed as 31 * h(mailAddress) + h(password); for "x" and "y" that gives 120 * 31 +
            // 121 = 3841.
            final int mailAddress = this.mailAddress.hashCode() * 31;
            return mailAddress + password.hashCode();
        }

    }

    private Registration() {
    }

    static {
        final Registration registration = new Registration();
    }

}
