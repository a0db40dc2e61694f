package app.device;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

public final class PaymentHistoryState extends x1_2 {

    /**
     * Null until a history is assigned, so readers must handle null.
     */
    public PaymentInfoData[] paymentHistory = null;
}
