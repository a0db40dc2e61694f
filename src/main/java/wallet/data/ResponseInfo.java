/*
 * Parcelable that pairs an int code with a description string, written as fields 2 and 3.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class ResponseInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseInfo> CREATOR = new CreatorFactory(7);
    public int code;
    public String description;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        // The code gets a hand-written header directly before the raw int, while the string helper
        // writes its own header.
        DayViewModel.writeHeader(dest, 2, 4);
        dest.writeInt(this.code);
        DayViewModel.writeString(dest, 3, this.description);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
