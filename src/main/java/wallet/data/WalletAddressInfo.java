/*
 * Parcelable contact record with a name, a phone number, an email, an int code and a nested
 * address, written as fields 1 to 5.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import com.google.android.gms.identity.intents.model.UserAddress;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class WalletAddressInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletAddressInfo> CREATOR = new CreatorFactory(14);
    public String name;
    public String phoneNumber;
    public String email;
    public int code;
    public UserAddress address;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 1, this.name);
        DayViewModel.writeString(dest, 2, this.phoneNumber);
        DayViewModel.writeString(dest, 3, this.email);
        // The code is the only fixed-size value, so it alone needs a hand-written header before
        // writeInt.
        DayViewModel.writeHeader(dest, 4, 4);
        dest.writeInt(this.code);
        // The nested address is written with the caller's flags as field 5.
        DayViewModel.writeParcelable(dest, 5, this.address, flags);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
