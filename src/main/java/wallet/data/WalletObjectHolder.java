/*
 * Immutable parcelable holding a version, an id string and a wallet object, written as fields 1, 3
 * and 4. The constructor chooses the wallet object according to the version.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class WalletObjectHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletObjectHolder> CREATOR = new CreatorFactory(21);
    public final int version;
    public final String walletObjectId;
    public final CommonWalletObject walletObject;

    public WalletObjectHolder(int version, String walletObjectId, String obj, CommonWalletObject walletObject) {
        this.version = version;
        this.walletObjectId = obj;
        // Below version 3, the passed walletObject is ignored and a new one is built from the
        // second argument; from version 3 on, the passed object is kept as given.
        if (version < 3) {
            CommonWalletObject object = new CommonWalletObject();
            object.c = walletObjectId;
            this.walletObject = object;
            return;
        }
        this.walletObject = walletObject;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        // Field id 2 is not used in this layout.
        DayViewModel.writeString(dest, 3, this.walletObjectId);
        DayViewModel.writeParcelable(dest, 4, this.walletObject, flags);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
