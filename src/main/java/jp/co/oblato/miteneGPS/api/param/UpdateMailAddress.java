/*
 * Defines the body for changing the account mail address: one checked, non-null string that Gson
 * serializes under "mailAddress".
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateMailAddress {
    static {
        new UpdateMailAddress();
    }

    private UpdateMailAddress() {
    }

    /**
     * mailAddress is checked by Intrinsics.checkNotNullParameter before it is stored, so hashCode can call it without a null
     * check.
     */
    public static final class Request {
        public Request(
                String mailAddress
        ){
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            this.mailAddress = mailAddress;
        }
        /**
         * 登録するメールアドレス
         */
        @SerializedName("mailAddress")
        private String mailAddress;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Request(mailAddress=");
            // The address appears in full in the returned text.
            sb.append(mailAddress);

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

            // Compares by String.equals, so addresses that differ only in letter case are unequal.
            if (!Intrinsics.areEqual(this.mailAddress, that.mailAddress))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return mailAddress.hashCode();
        }

    }

}
