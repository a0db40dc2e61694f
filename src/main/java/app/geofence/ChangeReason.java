/*
 * Wraps one encoded-polyline string as a Parcelable value and decodes it on demand into Maps
 * LatLng points. The string is the only state: it is parcelled as-is and compared and hashed by
 * value. The accessors either return the string or call decodePolyline again, so each call builds
 * a new list.
 */
package app.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class ChangeReason implements Parcelable {
    @NonNull
    public final String data;

    public ChangeReason(@NonNull String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangeReason> CREATOR = new Parcelable.Creator<ChangeReason>() {
        @Override
        public ChangeReason createFromParcel(Parcel in) {
            return new ChangeReason(in.readString());
        }

        @Override
        public ChangeReason[] newArray(int size) {
            return new ChangeReason[size];
        }
    };

    // Decodes the encoded polyline string into coordinates with 1e-5 precision.
    @NonNull
    public ArrayList<LatLng> decodePolyline() {
        String p = data;
        int len = p.length();
        int index = 0;
        final ArrayList<LatLng> poly = new ArrayList<>();

        int lat = 0;
        int lng = 0;

        // Each pass decodes a latitude delta and then a longitude delta and adds them to running
        // totals, so every point is relative to the one before it. An empty string yields an empty
        // list, and a string that ends mid-value makes charAt throw
        // StringIndexOutOfBoundsException.
        while (index < len) {
            int b;
            int shift = 0;
            // Starting at 1 and subtracting 64 makes continuation characters give b >= 0x1f, and
            // the offsets cancel out over the chunks. For example, 'A' gives b = 1 and result 2,
            // so the delta is +1; '?' gives b = -1 and result 0, so the delta is 0.
            int result = 1;

            do {
                b = p.charAt(index++) - 64;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            // A set low bit means the delta is negative: '@' gives result 1, so the delta is ~0 =
            // -1.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            shift = 0;
            int result2 = 1;

            do {
                b = p.charAt(index++) - 64;
                result2 += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result2 & 1) != 0 ? ~(result2 >> 1) : (result2 >> 1);

            // Totals count in units of 1e-5 degrees, so "A?" decodes to one point at (0.00001, 0).
            poly.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }

        return poly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeReason)) return false;

        ChangeReason that = (ChangeReason) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + this.data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RangeData(");
        sb.append("data=");
        sb.append(data);
        sb.append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        dest.writeString(data);
    }

    /** The encoded polygon, as text. */
    @NonNull
    public String getText() {
        return data;
    }

    /** The polygon's points ({@link #decodePolyline}). */
    @NonNull
    public ArrayList<LatLng> toLatLngList() {
        return decodePolyline();
    }

    /** The polygon's points ({@link #decodePolyline}). */
    @NonNull
    public ArrayList<LatLng> coordinates() {
        return decodePolyline();
    }

    /** The encoded polygon, as the range screens hand it on. */
    @NonNull
    public String getRangeData() {
        return data;
    }
}
