package jp.co.oblato.miteneGPS.api.param;

import com.prolificinteractive.materialcalendarview.l_2;

import app.compose.util.ComposeUtils;

import java.util.List;

import jp.co.oblato.miteneGPS.api.ResponseBase;

import json.SerializedName;

import unnamed.FragmentViewModelHelper;

/**
 * ユーザの決済履歴を取得するAPIパラメータ
 */
public final class ListSubscriptionCharge {

    static {
        new ListSubscriptionCharge();
    }

    private ListSubscriptionCharge() {}

    public static final class Response extends ResponseBase {

        /**
         * This stays null when the response has no "paymentHistoryList", so callers must not
         * assume a list is present.
         */
        @SerializedName("paymentHistoryList")
        private List<Payment> paymentHistoryList = null;

        public static final class Payment {

            /**
             * The amount is an int as sent by the server. No conversion or rounding happens here.
             */
            @SerializedName("amountIncludingTax")
            private int amountIncludingTax;

            @SerializedName("date")
            private String date;

            @SerializedName("feeClassification")
            private int feeClassification;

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
                // The hash folds date, gpsDeviceId, amountIncludingTax, feeClassification, then
                // pricePlan, the same order equals uses. date is hashed directly without a null
                // check.
                return Integer.hashCode(this.pricePlan) + ComposeUtils.combineIntHash(this.feeClassification, ComposeUtils.combineIntHash(this.amountIncludingTax, FragmentViewModelHelper.combineStringHash(this.gpsDeviceId, this.date.hashCode() * 31, 31), 31), 31);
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
                return ComposeUtils.appendIntChar(sb, this.pricePlan, ')');
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Payment)) {
                    return false;
                }
                Payment payment = (Payment) obj;
                if (!l_2.p(this.date, payment.date)) {
                    return false;
                }
                if (!l_2.p(this.gpsDeviceId, payment.gpsDeviceId)) {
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
            return FragmentViewModelHelper.appendObjectChar(new StringBuilder("Response(paymentHistoryList="), this.paymentHistoryList, ')');
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Response)) {
                return false;
            }
            if (!l_2.p(this.paymentHistoryList, ((Response) obj).paymentHistoryList)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Payment> list = this.paymentHistoryList;
            // A null list hashes to 0, matching the null-tolerant comparison in equals.
            return list == null ? 0 : list.hashCode();
        }
    }
}
