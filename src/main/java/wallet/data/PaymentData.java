/*
 * Parcelable payment result holding contact, card, shipping and billing details, a payment token
 * and two bundles. fromIntent rebuilds one from the byte array an Intent carries by unmarshalling
 * it into a Parcel and running CREATOR on it. writeToParcel writes the fields as ids 1 to 8.
 */
package wallet.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import com.google.android.gms.identity.intents.model.UserAddress;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelable;

public final class PaymentData extends AbstractSafeParcelable implements PaymentSource {
    public static final Parcelable.Creator<PaymentData> CREATOR = new CreatorFactory(5);
    public String email;
    public WalletAddressInfo cardInfo;
    public UserAddress shippingAddress;
    public ResponseInfo billingInfo;
    public String transactionId;
    public Bundle extras;
    public String paymentMethodToken;
    public Bundle cardExtras;

    public static PaymentData fromIntent(Intent data) {
        Parcelable.Creator<PaymentData> creator = CREATOR;
        byte[] byteExtra = data.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
            // A missing extra yields null rather than an exception, so callers must check the
            // result.
            if (byteExtra == null) {
                return null;
            }

        SafeParcelable value;
        DayViewModel.checkNotNull(creator);
        Parcel obtain = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so the position is reset to
        // 0 before the creator reads.
        obtain.unmarshall(byteExtra, 0, byteExtra.length);
        obtain.setDataPosition(0);
        value = creator.createFromParcel(obtain);
        // The pooled Parcel is recycled once the creator has read from it, and it must not be used
        // after this point.
        obtain.recycle();

        return (PaymentData) value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 1, this.email);
        DayViewModel.writeParcelable(dest, 2, this.cardInfo, flags);
        DayViewModel.writeParcelable(dest, 3, this.shippingAddress, flags);
        DayViewModel.writeParcelable(dest, 4, this.billingInfo, flags);
        DayViewModel.writeString(dest, 5, this.transactionId);
        DayViewModel.writeBundle(dest, 6, this.extras);
        DayViewModel.writeString(dest, 7, this.paymentMethodToken);
        DayViewModel.writeBundle(dest, 8, this.cardExtras);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
