/*
 * Builds the password-reset request, which carries only an email address sent under the key
 * mailAddress, with equality and hashing over that one string.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * パスワードのリセット
 */
public final class ResetPassword {
    /**
     * リクエスト
     */
    public static final class Request {
        /**
         * メールアドレス
         */
        @SerializedName("mailAddress")
        private String mailAddress;

        public Request(String mailAddress) {
            // Throws on a null address before assignment, so the field is never null afterwards.
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            this.mailAddress = mailAddress;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(mailAddress=");
            return append.append(this.mailAddress).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            if (!Intrinsics.areEqual(mailAddress, request.mailAddress)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash is the address's own String hash, matching equals, which compares only the
            // address.
            return mailAddress.hashCode();
        }

    }

    private ResetPassword() {
    }

    static {
        final ResetPassword resetPassword = new ResetPassword();
    }

}
