/*
 * Navigation directions that carry an array of PaymentInfoData to the destination behind
 * R.id.action_transition_to_payment_info. getArguments packs the array into a new Bundle under the
 * key paymentHistory, and hashing and toString follow the array's elements.
 */
package fenvalio;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavDirections;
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
        Bundle bundle = new Bundle();
        // The key must match what the destination reads; a null array is put without error.
        bundle.putParcelableArray("paymentHistory", this.paymentHistory);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_transition_to_payment_info;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionTransitionToPaymentInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentHistory, ((ActionTransitionToPaymentInfo) other).paymentHistory);
    }

    @Override
    public int hashCode() {
        PaymentInfoData[] paymentHistory = this.paymentHistory;
        // A null array hashes to 0; otherwise the hash mixes each element's hashCode, so two
        // arrays with equal elements hash alike.
        return paymentHistory == null ? 0 : Arrays.hashCode(paymentHistory);
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionTransitionToPaymentInfo(paymentHistory=").append(Arrays.toString(this.paymentHistory)).append(')').toString();
    }
}
