/*
 * Pairs a stroke style with the length of polyline it covers, and writes the two as parcel fields
 * 2 and 3.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.k0_2;

import app.base.ParcelableModel;
import app.parcel.MapModelCreator;

public final class StyleSpan extends ParcelableModel
{
    public static final Parcelable.Creator<StyleSpan> CREATOR;
    public final StrokeStyle style;
    public final double length;

    static {
        CREATOR = new MapModelCreator(5);
    }

    public StyleSpan(final StrokeStyle strokeStyle, final double length) {
        // Zero and negative lengths throw; NaN passes, because NaN <= 0.0 is false. The style is
        // not checked for null.
        if (length <= 0.0) {
            throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
        }
        this.style = strokeStyle;
        this.length = length;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = k0_2.t2(parcel, 20293);
        k0_2.g2(parcel, 2, this.style, flags);
        // 8 matches the byte size of the double that follows.
        k0_2.T2(parcel, 3, 8);
        parcel.writeDouble(this.length);
        k0_2.L2(parcel, header);
    }
}
