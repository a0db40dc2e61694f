package app.reportlocation;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;

import jp.co.oblato.miteneGPS.db.entity.Location;

import com.google.android.gms.maps.model.Marker;

/**
 * Holds the report location screen's camera bounds, position and current location; each may be
 * null.
 */
public final class ReportLocationViewModel extends ViewModel {
    public Marker cameraBounds;

    public LatLng latLng;
    public Location location;

    /** The reported position (the screen reads it as its "spot"). */
    public Location getSpot() {
        return location;
    }

    public void setSpot(Location spot) {
        location = spot;
    }

    /** The place picked so far, if any. */
    public LatLng getSelectedLatLng() {
        return latLng;
    }

    public void setSelectedLatLng(LatLng selected) {
        latLng = selected;
    }

    /** The marker of the reported position. */
    public Marker getDeviceMarker() {
        return cameraBounds;
    }

    public void setDeviceMarker(Marker marker) {
        cameraBounds = marker;
    }
}
