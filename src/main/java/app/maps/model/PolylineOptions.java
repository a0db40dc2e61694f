/*
 * Holds a polyline's settings: points, width, color, caps, joint type, dash pattern and
 * per-segment style spans. It writes them as a parcel with fields 2 to 13. Both constructors start
 * from the same defaults, and the full one then overrides them, keeping the default caps and empty
 * span list when those arguments are null. When written, each style span is rebuilt so that its
 * stroke takes the polyline's own width and visibility.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.lifecycle.k0_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.base.ParcelableModel;
import app.parcel.MapModelCreator;

public final class PolylineOptions extends ParcelableModel
{
    public static final Parcelable.Creator<PolylineOptions> CREATOR;
    public boolean clickable;
    public int color;
    public Cap endCap;
    public boolean geodesic;
    public int jointType;
    public List pattern;
    public final List<LatLng> points;
    public List<StyleSpan> styleSpans;
    public Cap startCap;
    public boolean visible;
    public float width;
    public float zIndex;

    static {
        CREATOR = new MapModelCreator(14);
    }

    public PolylineOptions() {
        this.width = 10.0f;
        // -16777216 is 0xFF000000, opaque black as an ARGB color int.
        this.color = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new DefaultCap(0);
        this.endCap = new DefaultCap(0);
        this.jointType = 0;
        this.pattern = null;
        this.styleSpans = new ArrayList<StyleSpan>();
        this.points = new ArrayList<LatLng>();
    }

    public final void addPoint(final LatLng latLng) {
        k0_2.C(this.points, "point must not be null.");
        // Points are appended in call order and duplicates are kept.
        this.points.add(latLng);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int header = k0_2.t2(parcel, 20293);
        k0_2.l2(parcel, 2, this.points);
        k0_2.T2(parcel, 3, 4);
        parcel.writeFloat(this.width);
        k0_2.T2(parcel, 4, 4);
        parcel.writeInt(this.color);
        k0_2.T2(parcel, 5, 4);
        parcel.writeFloat(this.zIndex);
        k0_2.T2(parcel, 6, 4);
        parcel.writeInt((int)(this.visible ? 1 : 0));
        k0_2.T2(parcel, 7, 4);
        parcel.writeInt((int)(this.geodesic ? 1 : 0));
        k0_2.T2(parcel, 8, 4);
        parcel.writeInt((int)(this.clickable ? 1 : 0));
        // startCap and endCap must be non-null here; both constructors give a DefaultCap(0) when
        // no cap is supplied.
        k0_2.g2(parcel, 9, this.startCap.toParcelable(), flags);
        k0_2.g2(parcel, 10, this.endCap.toParcelable(), flags);
        k0_2.T2(parcel, 11, 4);
        parcel.writeInt(this.jointType);
        k0_2.l2(parcel, 12, this.pattern);
        // Each span's style is written again with this polyline's width and visibility.
        final List<StyleSpan> styleSpans = this.styleSpans;
        // A new list is built, so writing leaves this.styleSpans itself unchanged.
        final ArrayList list = new ArrayList<StyleSpan>(styleSpans.size());
        for (final StyleSpan styleSpan : styleSpans) {
            final StrokeStyle style = styleSpan.style;
            final float strokeWidth = style.width;
            final int strokeColor = style.color;
            final int squareColor = style.secondaryColor;
            final Pair<Integer, Integer> colors = new Pair<>(Integer.valueOf(strokeColor), Integer.valueOf(squareColor));
            // Only color, secondaryColor, pattern and span length come from the span. For example,
            // a span styled with width 5 and visible true, on a polyline of width 12 and visible
            // false, is written with width 12 and visible false. Rebuilding the StyleSpan cannot
            // throw, because its length already passed the positive check.
            list.add(new StyleSpan(new StrokeStyle(this.width, (int)colors.first, (int)colors.second, this.visible, style.pattern), styleSpan.length));
        }
        k0_2.l2(parcel, 13, (List)list);
        k0_2.L2(parcel, header);
    }

    public PolylineOptions(final ArrayList<LatLng> points, final float width, final int color, final float zIndex, final boolean visible, final boolean geodesic, final boolean clickable, final Cap startCap, final Cap endCap, final int jointType, final ArrayList pattern, final ArrayList styleSpans) {
        super();
        this.width = 10.0f;
        this.color = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new DefaultCap(0);
        this.endCap = new DefaultCap(0);
        this.jointType = 0;
        this.pattern = null;
        this.styleSpans = new ArrayList<StyleSpan>();
        // points and pattern are taken as given, even when null, while null caps and styleSpans
        // fall back to the defaults set above.
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        this.pattern = pattern;
        if (styleSpans != null) {
            this.styleSpans = (List<StyleSpan>)styleSpans;
        }
    }
}
