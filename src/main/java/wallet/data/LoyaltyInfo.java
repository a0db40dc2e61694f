/*
 * Parcelable that pairs an account id string with an extras bundle, written as fields 2 and 3.
 */
package wallet.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class LoyaltyInfo extends AbstractSafeParcelable {
    public String accountId;
    public Bundle extras;
    public static final Parcelable.Creator<LoyaltyInfo> CREATOR = new CreatorFactory(12);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids start at 2; id 1 is not used by this class.
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 2, this.accountId);
        DayViewModel.writeBundle(dest, 3, this.extras);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
