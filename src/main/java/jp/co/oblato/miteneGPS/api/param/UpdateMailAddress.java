package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import json.ParamName;

/**
 * Holder for the request shape of the mail address update call.
 */
public final class UpdateMailAddress {
    static {
        new UpdateMailAddress();
    }

    private UpdateMailAddress() {
    }

    /**
     * mailAddress is checked by l_2.y before it is stored, so hashCode can call it without a null
     * check.
     */
    public static final class Request {
        public Request(
                String mailAddress
        ){
            l_2.y(mailAddress, "mailAddress");
            this.mailAddress = mailAddress;
        }
        /**
         * 登録するメールアドレス
         */
        @ParamName("mailAddress")
        private String mailAddress;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();

            sb.append("Request(mailAddress=");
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

            if (!l_2.p(this.mailAddress, that.mailAddress))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return mailAddress.hashCode();
        }

    }

}
