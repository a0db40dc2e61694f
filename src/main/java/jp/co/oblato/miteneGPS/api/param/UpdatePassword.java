package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import json.ParamName;

/**
 * Holder for the request shape of the password update call.
 */
public final class UpdatePassword {
    static {
        new UpdatePassword();
    }

    private UpdatePassword() {
    }

    /**
     * Both passwords pass through l_2.y before they are stored. The order of the checks decides
     * which name is reported when both are missing.
     */
    public static final class Request {
        public Request(
                String password,
                String newPassword
        ){
            l_2.y(password, "password");
            l_2.y(newPassword, "newPassword");
            this.password = password;
            this.newPassword = newPassword;
        }
        /**
         * 現在のパスワード
         */
        @ParamName("password")
        private String password;
        /**
         * 新パスワード
         */
        @ParamName("newPassword")
        private String newPassword;

        /**
         * The output includes both password values in plain text.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Request(password=");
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

            if (!l_2.p(this.password, that.password))
                return false;
            if (!l_2.p(this.newPassword, that.newPassword))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // The current password is multiplied by 31, so swapping the two values gives a
            // different hash.
            int result = (password.hashCode()) * 31;
            result = result + newPassword.hashCode();

            return result;
        }

    }

}
