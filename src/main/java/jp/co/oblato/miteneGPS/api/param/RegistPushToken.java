/*
 * Builds the request body that registers a push notification token: one non-null string, sent
 * under the JSON key deviceToken, with value equality based on that string.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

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
        @SerializedName("deviceToken")
        private String deviceToken;

        public Request(String deviceToken) {
            // Throws on a null token before the field is set, so the field is never null and
            // hashCode can call it directly.
            Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
            this.deviceToken = deviceToken;
        }

        public String toString() {
            final StringBuilder append = new StringBuilder("Request(deviceToken=");
            return append.append(this.deviceToken).append(')').toString();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            final Request request = (Request) other;
            // Compares the single token string; two Requests with the same token are equal.
            if (!Intrinsics.areEqual(deviceToken, request.deviceToken)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash is exactly the token's String hash, consistent with equals comparing only
            // the token.
            return deviceToken.hashCode();
        }

    }

    private RegistPushToken() {
    }

    static {
        final RegistPushToken registPushToken = new RegistPushToken();
    }

}
