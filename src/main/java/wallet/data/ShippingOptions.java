/*
 * Parcelable shipping options with two string lists, merchant and currency strings, a final flag
 * and a note.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import java.util.ArrayList;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class ShippingOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ShippingOptions> CREATOR = new CreatorFactory(18);
    public String note;
    public ArrayList options;
    public String merchantName;
    public String currencyCode;
    public ArrayList lineItems;
    public boolean isFinal;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        // Field ids skip 1 and 3, and the note is written last as id 8 even though it is declared
        // first; the ids, not the declaration order, define the layout.
        DayViewModel.writeStringList(dest, 2, this.options);
        DayViewModel.writeString(dest, 4, this.merchantName);
        DayViewModel.writeString(dest, 5, this.currencyCode);
        DayViewModel.writeStringList(dest, 6, this.lineItems);
        DayViewModel.writeHeader(dest, 7, 4);
        // isFinal is stored as the int 1 or 0.
        dest.writeInt(this.isFinal ? 1 : 0);
        DayViewModel.writeString(dest, 8, this.note);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
