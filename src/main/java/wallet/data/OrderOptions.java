/*
 * Parcelable options made of a string list, two flags and a count, stored as fields 1 to 4.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import java.util.ArrayList;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class OrderOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OrderOptions> CREATOR = new CreatorFactory(15);
    public ArrayList itemList;
    public boolean enabled;
    public boolean testMode;
    public int count;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeStringList(dest, 1, this.itemList);
        // Each boolean and the count take a hand-written int header followed by the raw int, and
        // the booleans become 1 or 0.
        DayViewModel.writeHeader(dest, 2, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        DayViewModel.writeHeader(dest, 3, 4);
        dest.writeInt(this.testMode ? 1 : 0);
        DayViewModel.writeHeader(dest, 4, 4);
        // The count is written without any check, so negative values pass straight through.
        dest.writeInt(this.count);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
