/*
 * Wraps the payment history array handed to the payment info screen through navigation arguments.
 * fromBundle rebuilds it from a Bundle. hashCode and toString work from the array's elements in
 * order.
 */
package app.device;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

public final class PaymentInfoArgs {

    public final PaymentInfoData[] paymentHistory;

    public PaymentInfoArgs(PaymentInfoData[] paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    /** Reads the screen's arguments, as Safe Args' generated fromBundle does. */
    public static PaymentInfoArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the stored Parcelable elements can be turned
        // back into PaymentInfoData.
        bundle.setClassLoader(PaymentInfoArgs.class.getClassLoader());
        // The key must be present, but its value may be null; a present null gives args with a
        // null array rather than an empty one.
        if (!bundle.containsKey("paymentHistory")) {
            throw new IllegalArgumentException("Required argument \"paymentHistory\" is missing and does not have an android:defaultValue");
        }
        Parcelable[] parcelables = bundle.getParcelableArray("paymentHistory");
        PaymentInfoData[] paymentHistory = null;
        if (parcelables != null) {
            paymentHistory = new PaymentInfoData[parcelables.length];
            // getParcelableArray returns a Parcelable[], which cannot be cast to
            // PaymentInfoData[]. Copying into a new typed array gives the right array type, and an
            // element of another type makes arraycopy throw ArrayStoreException.
            System.arraycopy(parcelables, 0, paymentHistory, 0, parcelables.length);
        }
        return new PaymentInfoArgs(paymentHistory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentInfoArgs)) {
            return false;
        }

        if(!Intrinsics.areEqual(paymentHistory, ((PaymentInfoArgs) obj).paymentHistory)){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
       PaymentInfoData[] paymentInfoDataArr = paymentHistory;
       // A null array hashes to 0; otherwise the result depends on each element's hashCode and its
       // position.
       return paymentInfoDataArr == null ? 0 : Arrays.hashCode(paymentInfoDataArr);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentInfoFragmentArgs(paymentHistory=");
        return sb.append(Arrays.toString(paymentHistory)).append(')').toString();
    }
}
