package app.device;

import com.prolificinteractive.materialcalendarview.l_2;

import java.util.Arrays;

import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

public final class PaymentInfoArgs {

    public final PaymentInfoData[] paymentHistory;

    public PaymentInfoArgs(PaymentInfoData[] paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentInfoArgs)) {
            return false;
        }

        if(!l_2.p(paymentHistory, ((PaymentInfoArgs) obj).paymentHistory)){
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
       PaymentInfoData[] paymentInfoDataArr = paymentHistory;
       // Hashes by array contents rather than identity. A null array hashes to 0.
       return paymentInfoDataArr == null ? 0 : Arrays.hashCode(paymentInfoDataArr);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentInfoFragmentArgs(paymentHistory=");
        // Arrays.toString prints the elements, or "null" for a null array.
        return com.google.android.material.datepicker.f_2.o(sb, Arrays.toString(paymentHistory), ')');
    }
}
