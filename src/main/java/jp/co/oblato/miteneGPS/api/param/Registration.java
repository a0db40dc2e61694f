package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import json.JsonField;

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
            final StringBuilder append = new StringBuilder("Request(mailAddress=").append(mailAddress)
                    .append(", password=");
            return f_2.o(append, this.password, ')');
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

        public int hashCode() {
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
