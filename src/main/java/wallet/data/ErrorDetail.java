/*
 * Parcelable error record with a reason, a message and a status, where the status is clamped when
 * it is written.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class ErrorDetail extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ErrorDetail> CREATOR = new CreatorFactory(17);
    public String reason;
    public String message;
    public int status;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeString(dest, 2, this.reason);
        DayViewModel.writeString(dest, 3, this.message);
        // Copies the status so that an out-of-range value can be replaced without altering the
        // field.
        int status = this.status;
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // Any value outside 0 to 3 is written as 0; for example, a status of 7 or -1 reaches
            // the parcel as 0.
            default:
                status = 0;
                break;
        }

        DayViewModel.writeHeader(dest, 4, 4);
        dest.writeInt(status);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
