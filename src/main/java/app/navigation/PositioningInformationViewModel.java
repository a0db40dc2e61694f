package app.navigation;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import args.CancellationArgsReader;
import app.fragment.PublishableKeyHolder;
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import location.DeviceLocation;
import location.LatLng2;
import app.maps.model.MapBoundsState;

/**
 * Holds the screen's state; chart, data, device, map controller and map mode stay null until they
 * are assigned.
 */
public final class PositioningInformationViewModel extends ViewModel {
    public Bitmap chart;
    public PositioningInfoData data;
    public GpsDevice device;
    public MapBoundsState mapController;
    public eh.j_2 mapMode;
    public DeviceLocation pathColor;
    public LatLng2 repository;

    public PositioningInformationViewModel() {
        String publishableKey = PublishableKeyHolder.publishableKey;
        // Starts at the default location and a green path until real data arrives.
        this.repository = CancellationArgsReader.defaultLatLng();
        this.pathColor = DeviceLocation.Green;
    }
}
