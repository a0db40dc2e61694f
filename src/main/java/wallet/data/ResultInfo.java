/*
 * Parcelable status result with a code, a message and a resolution string, written as fields 1 to
 * 3.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class ResultInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultInfo> CREATOR = new CreatorFactory(11);
    public int statusCode;
    public String statusMessage;
    public String resolution;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        // Unlike ResponseInfo, the numbering here starts at 1, and the int header must come
        // directly before its value.
        DayViewModel.writeHeader(dest, 1, 4);
        dest.writeInt(this.statusCode);
        DayViewModel.writeString(dest, 2, this.statusMessage);
        DayViewModel.writeString(dest, 3, this.resolution);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
