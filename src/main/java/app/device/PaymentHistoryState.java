/*
 * ViewModel holding the payment history array, which stays null until something assigns it.
 */
package app.device;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.data.navigation.PaymentInfoData;

public final class PaymentHistoryState extends ViewModel {

    public PaymentInfoData[] paymentHistory = null;
}
