/*
 * Builds the request body for a temporary registration, carrying a single mail address under the
 * JSON key mailAddress and comparing requests by that address.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TemporaryRegistration {
    static {
        new TemporaryRegistration();
    }

    private TemporaryRegistration() {
    }

    public static final class Request {
        @SerializedName("mailAddress")
        private String mailAddress;

        public Request(String mailAddress) {
            // Rejects null at construction, which is why hashCode can call mailAddress.hashCode()
            // without a null check.
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            this.mailAddress = mailAddress;
        }

        @Override
        public final String toString() {
            return "Request(mailAddress=" + this.mailAddress + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            return Intrinsics.areEqual(this.mailAddress, ((Request) obj).mailAddress);
        }

        @Override
        public final int hashCode() {
            return this.mailAddress.hashCode();
        }
    }
}
