/*
 * Parcelable request for a masked wallet, carrying transaction, cart, merchant and contact
 * strings, a shipping-required flag and an estimated total price kept as a string. All of these
 * values go into one object header as fields 2 through 12.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class MaskedWalletRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MaskedWalletRequest> CREATOR = new CreatorFactory(13);
    public String merchantTransactionId;
    public String transactionId;
    public String cartId;
    public String email;
    public String shippingAddress;
    public String currencyCode;
    public String merchantName;
    public String merchantId;
    public String phoneNumber;
    public boolean isShippingAddressRequired;
    public String estimatedTotalPrice;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 2, this.merchantTransactionId);
        DayViewModel.writeString(dest, 3, this.transactionId);
        DayViewModel.writeString(dest, 4, this.cartId);
        DayViewModel.writeString(dest, 5, this.email);
        DayViewModel.writeString(dest, 6, this.shippingAddress);
        DayViewModel.writeString(dest, 7, this.currencyCode);
        DayViewModel.writeString(dest, 8, this.merchantName);
        DayViewModel.writeString(dest, 9, this.merchantId);
        DayViewModel.writeString(dest, 10, this.phoneNumber);
        // The only boolean sits among the strings at id 11, preceded by its own header, and is
        // stored as the int 1 or 0.
        DayViewModel.writeHeader(dest, 11, 4);
        dest.writeInt(this.isShippingAddressRequired ? 1 : 0);
        // The estimated total stays a string in the parcel; no numeric parsing or formatting
        // happens here.
        DayViewModel.writeString(dest, 12, this.estimatedTotalPrice);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
