/*
 * Immutable stroke description: width, a primary and secondary color, visibility and an optional
 * pattern holder. These are written as parcel fields 2 to 6 in that order.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.k0_2;

import app.base.ParcelableModel;
import app.parcel.MapModelCreator;

public final class StrokeStyle extends ParcelableModel
{
    public static final Parcelable.Creator<StrokeStyle> CREATOR;
    public final int color;
    /**
     * The constructor stores whatever holder it is given, null included, without a check.
     */
    public final BinderHolder pattern;
    public final int secondaryColor;
    public final float width;
    public final boolean visible;

    static {
        CREATOR = new MapModelCreator(4);
    }

    /**
     * No argument is validated; for example, a negative width or zero colors are stored and
     * written unchanged.
     */
    public StrokeStyle(final float width, final int color, final int secondaryColor, final boolean visible, final BinderHolder pattern) {
        this.width = width;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.visible = visible;
        this.pattern = pattern;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = k0_2.t2(parcel, 20293);
        k0_2.T2(parcel, 2, 4);
        parcel.writeFloat(this.width);
        k0_2.T2(parcel, 3, 4);
        parcel.writeInt(this.color);
        k0_2.T2(parcel, 4, 4);
        parcel.writeInt(this.secondaryColor);
        k0_2.T2(parcel, 5, 4);
        parcel.writeInt((int)(this.visible ? 1 : 0));
        k0_2.g2(parcel, 6, this.pattern, flags);
        k0_2.L2(parcel, header);
    }
}
