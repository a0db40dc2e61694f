/*
 * Defines the bodies for updating a customer's payment card. Request sends one card token under
 * the JSON key cardToken. Response returns a list of ContractStatus entries, each pairing a device
 * id with an int status code. All three types compare, hash and print by their field values, and
 * list equality falls through to ContractStatus.equals element by element.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

public final class UpdateCustomerInfo {
    static {
        new UpdateCustomerInfo();
    }

    private UpdateCustomerInfo() {
    }

    public static final class Request {
        @SerializedName("cardToken")
        private String cardToken;

        public Request(String cardToken) {
            // Null is rejected here, so hashCode may dereference cardToken directly.
            Intrinsics.checkNotNullParameter(cardToken, "cardToken");
            this.cardToken = cardToken;
        }

        @Override
        public final String toString() {
            return "Request(cardToken=" + this.cardToken + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            return Intrinsics.areEqual(this.cardToken, ((Request) obj).cardToken);
        }

        @Override
        public final int hashCode() {
            return this.cardToken.hashCode();
        }
    }

    public static final class Response extends ResponseBase {
        @SerializedName("contractStatusList")
        private List<ContractStatus> contractStatusList = null;

        /**
         * Returns a raw List, so callers see the elements as Object and must cast them to
         * ContractStatus.
         */
        public final List getContractStatusList() {
            return this.contractStatusList;
        }

        @Override
        public final String toString() {
            return "Response(contractStatusList=" + this.contractStatusList + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            // areEqual accepts null lists. Non-null lists are equal only when they hold the same
            // entries in the same order.
            return Intrinsics.areEqual(this.contractStatusList, ((Response) obj).contractStatusList);
        }

        @Override
        public final int hashCode() {
            List<ContractStatus> list = this.contractStatusList;

            // A null list hashes to 0, which matches equals treating two null lists as equal.
            return list == null ? 0 : list.hashCode();
        }

        public static final class ContractStatus {
            @SerializedName("contractStatus")
            private int contractStatus;
            @SerializedName("deviceId")
            private long deviceId;

            public final int getContractStatus() {
                return this.contractStatus;
            }

            public final long getDeviceId() {
                return this.deviceId;
            }

            @Override
            public final String toString() {
                return "ContractStatus(deviceId=" + this.deviceId + ", contractStatus=" + this
                        .contractStatus + ')';
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ContractStatus)) {
                    return false;
                }
                ContractStatus contractStatus = (ContractStatus) obj;
                if (this.deviceId != contractStatus.deviceId) {
                    return false;
                }
                return this.contractStatus == contractStatus.contractStatus;
            }

            @Override
            public final int hashCode() {
                // For deviceId=5 and contractStatus=1 this yields 5*31+1 = 156.
                return (Long.hashCode(this.deviceId) * 31) + Integer
                        .hashCode(this.contractStatus);
            }
        }
    }
}
