/*
 * Immutable parcelable describing a payment instrument by its type, its details and its expiry
 * month and year.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class InstrumentInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InstrumentInfo> CREATOR = new CreatorFactory(9);
    public final String instrumentType;
    public final String instrumentDetails;
    public final int expirationMonth;
    public final int expirationYear;

    /**
     * In the parameter order, the expiry month and year come between the type and the details,
     * which differs from the field order and the parcel order.
     */
    public InstrumentInfo(String instrumentType, int expirationMonth, int expirationYear, String instrumentDetails) {
        this.instrumentType = instrumentType;
        this.instrumentDetails = instrumentDetails;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 2, this.instrumentType);
        DayViewModel.writeString(dest, 3, this.instrumentDetails);
        // Month and year each get their own int field, ids 4 and 5, after the two strings.
        DayViewModel.writeHeader(dest, 4, 4);
        // No range check is made on the month or the year; whatever was passed to the constructor
        // is written.
        dest.writeInt(this.expirationMonth);
        DayViewModel.writeHeader(dest, 5, 4);
        dest.writeInt(this.expirationYear);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
