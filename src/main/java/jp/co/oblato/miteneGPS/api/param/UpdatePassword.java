/*
 * Defines the body for changing the password, carrying the current and the new password as two
 * non-null strings that Gson serializes under "password" and "newPassword". Both are checked and
 * stored by the constructor, and the class adds only value-style toString, equals and hashCode.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdatePassword {
    static {
        new UpdatePassword();
    }

    private UpdatePassword() {
    }

    /**
     * Both passwords pass through Intrinsics.checkNotNullParameter before they are stored. The order of the checks decides
     * which name is reported when both are missing.
     */
    public static final class Request {
        public Request(
                String password,
                String newPassword
        ){
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(newPassword, "newPassword");
            this.password = password;
            this.newPassword = newPassword;
        }
        /**
         * 現在のパスワード
         */
        @SerializedName("password")
        private String password;
        /**
         * 新パスワード
         */
        @SerializedName("newPassword")
        private String newPassword;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Request(password=");
            // The returned text contains both password values exactly as given.
            sb.append(password);
            sb.append(", newPassword=");
            sb.append(newPassword);

            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof Request))
                return false;

            Request that = (Request)other;

            if (!Intrinsics.areEqual(this.password, that.password))
                return false;
            if (!Intrinsics.areEqual(this.newPassword, that.newPassword))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Worked number: password "a" (hash 97) and newPassword "b" (hash 98) give 97 * 31 +
            // 98 = 3105, so swapping the two values changes the hash.
            int result = (password.hashCode()) * 31;
            result = result + newPassword.hashCode();

            return result;
        }

    }

}
