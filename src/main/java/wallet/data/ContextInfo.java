/*
 * Parcelable holder for a version number and an extras bundle, written as a header-wrapped object
 * with numbered fields.
 */
package wallet.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class ContextInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ContextInfo> CREATOR = new CreatorFactory(8);
    public int version;
    public Bundle extras;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned offset is passed to finishObjectHeader, which closes the object; every
        // write between the two calls lands inside it.
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        DayViewModel.writeHeader(dest, 2, 4);
        dest.writeInt(this.version);
        DayViewModel.writeBundle(dest, 3, this.extras);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
