/*
 * Describes the response carrying a subscription item's pricing figures: communication fee, free
 * period, tax and voice message communication fee. Each is an int read from its JSON key and
 * exposed by a getter. Equality, hashing and printing use those four values only.
 */
package jp.co.oblato.miteneGPS.api.param;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionItemInfo {
    static {
        new SubscriptionItemInfo();
    }

    private SubscriptionItemInfo() {
    }

    /**
     * Read-only response: fields are only filled by deserialization through the @SerializedName keys, with no
     * constructor or setters here, so a missing key leaves its int at 0.
     */
    public static final class Response extends ResponseBase {
        @SerializedName("communicationFee")
        private int communicationFee;
        @SerializedName("freePeriod")
        private int freePeriod;
        @SerializedName("tax")
        private int tax;
        @SerializedName("voiceMessageCommunicationFee")
        private int voiceMessageCommunicationFee;

        public final int getCommunicationFee() {
            return this.communicationFee;
        }

        public final int getFreePeriod() {
            return this.freePeriod;
        }

        public final int getTax() {
            return this.tax;
        }

        public final int getVoiceMessageCommunicationFee() {
            return this.voiceMessageCommunicationFee;
        }

        @Override
        public final int hashCode() {
            // Hashes in the order communicationFee, tax, freePeriod, voiceMessageCommunicationFee,
            // not in declaration order. For values 1, 2, 3, 4 the result is ((1*31+2)*31+3)*31+4 =
            // 31810.
            return (((((Integer.hashCode(this.communicationFee) * 31) + Integer
                    .hashCode(this.tax)) * 31) + Integer
                    .hashCode(this.freePeriod)) * 31) + Integer
                    .hashCode(this.voiceMessageCommunicationFee);
        }

        @Override
        public final String toString() {
            return "Response(communicationFee=" + this.communicationFee + ", tax=" + this.tax +
                   ", freePeriod=" + this.freePeriod + ", voiceMessageCommunicationFee=" + this
                           .voiceMessageCommunicationFee + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            Response response = (Response) obj;
            if (this.communicationFee != response.communicationFee) {
                return false;
            }
            if (this.tax != response.tax) {
                return false;
            }
            if (this.freePeriod != response.freePeriod) {
                return false;
            }
            return this.voiceMessageCommunicationFee == response.voiceMessageCommunicationFee;
        }
    }
}
