/*
 * Parcelable wrapper that carries one PendingIntent as field 1.
 */
package wallet.data;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class PendingIntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new CreatorFactory(22);
    public PendingIntent pendingIntent;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        // The caller's flags are passed on, so the PendingIntent is written with the same flags as
        // its container.
        DayViewModel.writeParcelable(dest, 1, this.pendingIntent, flags);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
