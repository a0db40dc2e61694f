package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import json.JsonField;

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
        @JsonField("mailAddress")
        private String mailAddress;

        public Request(String mailAddress) {
            l_2.y(mailAddress, "mailAddress");
            this.mailAddress = mailAddress;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(mailAddress=");
            return f_2.o(append, this.mailAddress, ')');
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
            return true;
        }

        public int hashCode() {
            return mailAddress.hashCode();
        }

    }

    private ResetPassword() {
    }

    static {
        final ResetPassword resetPassword = new ResetPassword();
    }

}
