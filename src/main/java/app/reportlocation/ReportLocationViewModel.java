package app.reportlocation;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;

import jp.co.oblato.miteneGPS.db.entity.Location;

import app.maps.model.MapBoundsState;

/**
 * Holds the report location screen's camera bounds, position and current location; each may be
 * null.
 */
public final class ReportLocationViewModel extends ViewModel {
    public MapBoundsState cameraBounds;

    public LatLng latLng;
    public Location location;
}
