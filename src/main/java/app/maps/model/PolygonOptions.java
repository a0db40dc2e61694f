/*
 * Holds a polygon's settings: ring points, optional holes, and stroke and fill styling. It writes
 * them as a parcel with numbered fields 2 to 12. The no-argument constructor supplies defaults
 * that addPoints extends, while the full constructor stores every value as given. Only stroke
 * width, the two colors and zIndex can change after construction.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.k0_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.ParcelableModel;
import app.parcel.MapModelCreator;

public final class PolygonOptions extends ParcelableModel
{
    public static final Parcelable.Creator<PolygonOptions> CREATOR;
    public final boolean clickable;
    public int fillColor;
    public final boolean geodesic;
    public final List holes;
    public final List<LatLng> points;
    public final List strokePattern;
    public int strokeColor;
    public final int strokeJointType;
    public float strokeWidth;
    public final boolean visible;
    public float zIndex;

    static {
        CREATOR = new MapModelCreator(13);
    }

    public PolygonOptions() {
        this.strokeWidth = 10.0f;
        // -16777216 is 0xFF000000, opaque black as an Android ARGB color int; the fill default 0
        // is fully transparent.
        this.strokeColor = -16777216;
        this.fillColor = 0;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.strokeJointType = 0;
        this.strokePattern = null;
        this.points = new ArrayList<LatLng>();
        this.holes = new ArrayList<>();
    }

    /**
     * Appends in iteration order and keeps duplicates; a null list throws NullPointerException at
     * list.iterator().
     */
    public final void addPoints(final ArrayList<LatLng> list) {
        final Iterator<LatLng> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.points.add(iterator.next());
        }
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = k0_2.t2(parcel, 20293);
        k0_2.l2(parcel, 2, this.points);
        final List holeList = this.holes;
        // Field 3 is left out entirely when holes is null, which only the full constructor can
        // produce.
        if (holeList != null) {
            final int holesHeader = k0_2.t2(parcel, 3);
            parcel.writeList(holeList);
            k0_2.L2(parcel, holesHeader);
        }
        // The number after each field id matches the value's byte size: 4 for a float, an int, or
        // a boolean written as 1 or 0.
        k0_2.T2(parcel, 4, 4);
        parcel.writeFloat(this.strokeWidth);
        k0_2.T2(parcel, 5, 4);
        parcel.writeInt(this.strokeColor);
        k0_2.T2(parcel, 6, 4);
        parcel.writeInt(this.fillColor);
        k0_2.T2(parcel, 7, 4);
        parcel.writeFloat(this.zIndex);
        k0_2.T2(parcel, 8, 4);
        parcel.writeInt((int)((this.visible ? 1 : 0) != 0 ? 1 : 0));
        k0_2.T2(parcel, 9, 4);
        parcel.writeInt((int)((this.geodesic ? 1 : 0) != 0 ? 1 : 0));
        k0_2.T2(parcel, 10, 4);
        parcel.writeInt((int)((this.clickable ? 1 : 0) != 0 ? 1 : 0));
        k0_2.T2(parcel, 11, 4);
        parcel.writeInt(this.strokeJointType);
        k0_2.l2(parcel, 12, this.strokePattern);
        k0_2.L2(parcel, header);
    }

    public PolygonOptions(final ArrayList<LatLng> points, final ArrayList holes, final float strokeWidth, final int strokeColor, final int fillColor, final float zIndex, final boolean visible, final boolean geodesic, final boolean clickable, final int strokeJointType, final ArrayList strokePattern) {
        super();
        // The caller's lists are stored by reference, not copied, so later changes to them show up
        // in this object and in what writeToParcel writes.
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.strokeJointType = strokeJointType;
        this.strokePattern = strokePattern;
    }
}
