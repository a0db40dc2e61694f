package jp.co.oblato.miteneGPS.api.param;

import com.google.android.material.datepicker.f_2;
import com.prolificinteractive.materialcalendarview.l_2;

import json.JsonField;

/**
 * Push 通知トークン登録
 */
public final class RegistPushToken {
    /**
     * リクエスト
     */
    public static final class Request {
        /**
         * デバイストークン
         */
        @JsonField("deviceToken")
        private String deviceToken;

        public Request(String deviceToken) {
            l_2.y(deviceToken, "deviceToken");
            this.deviceToken = deviceToken;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(deviceToken=");
            return f_2.o(append, this.deviceToken, ')');
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            if (!l_2.p(deviceToken, request.deviceToken)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return deviceToken.hashCode();
        }

    }

    private RegistPushToken() {
    }

    static {
        final RegistPushToken registPushToken = new RegistPushToken();
    }

}
