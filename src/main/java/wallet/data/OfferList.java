/*
 * Parcelable wrapper around a single list of offers, written as field 1.
 */
package wallet.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.DayViewModel;

import java.util.ArrayList;

import model.CreatorFactory;
import safeparcel.AbstractSafeParcelable;

public final class OfferList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OfferList> CREATOR = new CreatorFactory(10);

    public ArrayList offers;
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = DayViewModel.beginObjectHeader(dest, 20293);
        // Uses writeParcelableList rather than the writeTypedList that other classes here use, so
        // the elements go through that helper's encoding.
        DayViewModel.writeParcelableList(dest, 1, this.offers);
        DayViewModel.finishObjectHeader(dest, off);
    }
}
