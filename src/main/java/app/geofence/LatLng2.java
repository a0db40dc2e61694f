/*
 * Immutable latitude/longitude pair that also keeps a ready-made Maps LatLng built from the same
 * two numbers.
 */
package app.geofence;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public final class LatLng2 {
    public final double latitude;
    public final double longitude;

    @NonNull
    public final LatLng latLng;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;

        // LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so latLng can
        // differ from the raw fields; for example, longitude 190 becomes -170.
        this.latLng = new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LatLng2)) return false;

        LatLng2 that = (LatLng2) other;

        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode. latLng is left out because it is derived from these two fields.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Double.hashCode(this.latitude);
        result = 31 * result + Double.hashCode(this.longitude);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Coordinate(");
        sb.append("latitude=");
        sb.append(latitude);
        sb.append(", ");
        sb.append("longitude=");
        sb.append(longitude);
        sb.append(')');

        return sb.toString();
    }
}
