/*
 * Carries the navigation request for the payment info action. It holds the payment history array
 * and places it in the Bundle under "paymentHistory" as a Parcelable array.
 */
package app.account.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

public final class ActionTransitionToPaymentInfo implements NavDirections {

    public final PaymentInfoData[] paymentHistory;

    public ActionTransitionToPaymentInfo(PaymentInfoData[] paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The array is stored as given, so a null history goes into the Bundle as null.
        result.putParcelableArray("paymentHistory", this.paymentHistory);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_payment_info;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionTransitionToPaymentInfo)) {
            return false;
        } else {
            ActionTransitionToPaymentInfo that = (ActionTransitionToPaymentInfo)other;
            return Intrinsics.areEqual(this.paymentHistory, that.paymentHistory);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the array by its contents through Arrays.hashCode, and a null array gives 0.
        return this.paymentHistory == null ? 0 : Arrays.hashCode(this.paymentHistory);
    }

    @Override
    public String toString() {
        // Arrays.toString lists the elements as "[a, b]" and prints "null" for a null array, so
        // toString does not throw on a missing history.
        String history = Arrays.toString(this.paymentHistory);
        return "ActionTransitionToPaymentInfo(paymentHistory=" + history + ")";
    }
}
