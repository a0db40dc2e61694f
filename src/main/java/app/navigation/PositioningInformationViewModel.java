/*
 * Holds the positioning information screen's state in a ViewModel, so it outlives configuration
 * changes of the screen. Every field starts null except repository, taken from
 * DefaultLocationProvider.defaultLocation(), and pathColor, set to DeviceLocation.Green; callers
 * assign the rest before reading them.
 */
package app.navigation;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import core.DefaultLocationProvider;
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import app.geofence.DeviceLocation;
import app.geofence.LatLng2;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

public final class PositioningInformationViewModel extends ViewModel {
    public Bitmap chart;
    public PositioningInfoData data;
    public GpsDevice device;
    public Marker mapController;
    public kotlin.Pair<Marker, Circle> mapState;
    public Bitmap bitmap;
    public DeviceLocation markerIcon;
    public DeviceLocation pathColor;
    public LatLng2 repository;

    public PositioningInformationViewModel() {
        this.repository = DefaultLocationProvider.defaultLocation();
        this.pathColor = DeviceLocation.Green;
    }
}
