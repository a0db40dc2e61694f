/*
 * Parcelable record of a completed wallet result, holding merchant, contact and card strings,
 * nested parcelables and several lists. writeToParcel lays them out as numbered fields 2 through
 * 23 inside one object header. Each id is what identifies a value in the output, so renumbering
 * any field changes the wire format.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import java.util.ArrayList;

import model.Address;
import model.ProxyCard;
import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class FullWallet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FullWallet> CREATOR = new CreatorFactory(19);
    public String merchantName;
    public String merchantId;
    public String email;
    public String phoneNumber;
    public String expirationDate;
    public String orderId;
    public String accountNumber;
    public String cardNumber;
    public String shippingName;
    public String gatewayToken;
    public int version;
    public ArrayList couponCodes;
    public Address billingAddress;
    public ArrayList instruments;
    public String transactionId;
    public String googleTransactionId;
    public ArrayList offers;
    public boolean isPreAuthorized;
    public ArrayList lineItems;
    public ArrayList notifications;
    public ArrayList warnings;
    public ProxyCard proxyCard;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Opens the enclosing header, and its offset is handed to finishObjectHeader at the end so
        // the object is closed around all the fields.
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 2, this.merchantName);
        DayViewModel.writeString(dest, 3, this.merchantId);
        DayViewModel.writeString(dest, 4, this.email);
        DayViewModel.writeString(dest, 5, this.phoneNumber);
        DayViewModel.writeString(dest, 6, this.expirationDate);
        DayViewModel.writeString(dest, 7, this.orderId);
        DayViewModel.writeString(dest, 8, this.accountNumber);
        DayViewModel.writeString(dest, 9, this.cardNumber);
        DayViewModel.writeString(dest, 10, this.shippingName);
        DayViewModel.writeString(dest, 11, this.gatewayToken);
        // Fixed-size values need their header written by hand right before the raw int, unlike
        // strings and lists, whose helpers take the id themselves.
        DayViewModel.writeHeader(dest, 12, 4);
        dest.writeInt(this.version);
        DayViewModel.writeTypedList(dest, 13, this.couponCodes);
        // The caller's flags are passed through, so nested parcelables are written with the same
        // flags.
        DayViewModel.writeParcelable(dest, 14, this.billingAddress, flags);
        DayViewModel.writeTypedList(dest, 15, this.instruments);
        DayViewModel.writeString(dest, 16, this.transactionId);
        DayViewModel.writeString(dest, 17, this.googleTransactionId);
        DayViewModel.writeTypedList(dest, 18, this.offers);
        DayViewModel.writeHeader(dest, 19, 4);
        // The boolean is stored as the int 1 or 0.
        dest.writeInt(this.isPreAuthorized ? 1 : 0);
        DayViewModel.writeTypedList(dest, 20, this.lineItems);
        DayViewModel.writeTypedList(dest, 21, this.notifications);
        DayViewModel.writeTypedList(dest, 22, this.warnings);
        DayViewModel.writeParcelable(dest, 23, this.proxyCard, flags);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
