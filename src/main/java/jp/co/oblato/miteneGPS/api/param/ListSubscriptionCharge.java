/*
 * Carries the Gson-mapped reply for a user's payment history. Response holds an optional list of
 * Payment entries. Each Payment carries a date string, a gpsDeviceId string and three int values
 * for the tax-inclusive amount, fee classification and price plan, all set only from JSON and read
 * through getters. Both types compare, hash and print by value across every mapped field.
 */
package jp.co.oblato.miteneGPS.api.param;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import com.google.gson.annotations.SerializedName;

/**
 * ユーザの決済履歴を取得するAPIパラメータ
 */
public final class ListSubscriptionCharge {

    static {
        new ListSubscriptionCharge();
    }

    /**
     * Private, so the outer class cannot be created elsewhere and only groups the Response type.
     */
    private ListSubscriptionCharge() {}

    public static final class Response extends ResponseBase {

        @SerializedName("paymentHistoryList")
        private List<Payment> paymentHistoryList = null;

        public static final class Payment {

            /**
             * The amount is the int read straight from JSON; nothing here converts or rounds it.
             */
            @SerializedName("amountIncludingTax")
            private int amountIncludingTax;

            @SerializedName("date")
            private String date;

            @SerializedName("feeClassification")
            private int feeClassification;

            /**
             * Kept as text, unlike the long deviceId fields the request types in this package
             * send.
             */
            @SerializedName("gpsDeviceId")
            private String gpsDeviceId;

            @SerializedName("pricePlan")
            private int pricePlan;

            public final int getAmountIncludingTax() {
                return this.amountIncludingTax;
            }

            public final String getDate() {
                return this.date;
            }

            public final int getFeeClassification() {
                return this.feeClassification;
            }

            public final String getGpsDeviceId() {
                return this.gpsDeviceId;
            }

            public final int getPricePlan() {
                return this.pricePlan;
            }

            public int hashCode() {
                // Folds date, gpsDeviceId, amountIncludingTax, feeClassification and pricePlan in
                // that order with multiplier 31, matching equals. Each int adds its own value,
                // since Integer.hashCode returns the value itself, so a pricePlan of 2 adds
                // exactly 2 at the last step.
                return Integer.hashCode(this.pricePlan) + (Integer.hashCode(this.feeClassification) + (Integer.hashCode(this.amountIncludingTax) + (this.gpsDeviceId.hashCode() + this.date.hashCode() * 31) * 31) * 31) * 31;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("Payment(date=");
                sb.append(this.date);
                sb.append(", gpsDeviceId=");
                sb.append(this.gpsDeviceId);
                sb.append(", amountIncludingTax=");
                sb.append(this.amountIncludingTax);
                sb.append(", feeClassification=");
                sb.append(this.feeClassification);
                sb.append(", pricePlan=");
                return sb.append(this.pricePlan).append(')').toString();
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Payment)) {
                    return false;
                }
                Payment payment = (Payment) obj;
                // The two strings are compared first with Intrinsics.areEqual, which counts two
                // nulls as equal, then the three int fields by value.
                if (!Intrinsics.areEqual(this.date, payment.date)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.gpsDeviceId, payment.gpsDeviceId)) {
                    return false;
                }
                if (this.amountIncludingTax != payment.amountIncludingTax) {
                    return false;
                }
                if (this.feeClassification != payment.feeClassification) {
                    return false;
                }
                if (this.pricePlan != payment.pricePlan) {
                    return false;
                }
                return true;
            }
        }

        public final List<Payment> getPaymentHistoryList() {
            return this.paymentHistoryList;
        }

        public String toString() {
            return new StringBuilder("Response(paymentHistoryList=").append(this.paymentHistoryList).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paymentHistoryList, ((Response) obj).paymentHistoryList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Payment> list = this.paymentHistoryList;
            // A null list hashes to 0 and an empty list to 1, so callers keying on these replies
            // can tell them apart.
            return list == null ? 0 : list.hashCode();
        }
    }
}
