package app.cydelio;

import androidx.lifecycle.x1_2;
import collections.EmptyList;
import com.google.android.gms.maps.model.CameraPosition;
import core.MapState;
import app.dialog.ActionRangeDateDialog;
import java.util.Date;
import java.util.List;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;
import mapmodel.MapPolyline;
import projection.MapProjection;

/**
 * Holds map and detail state for the screen. Defaults are an empty action-range list, the current
 * time as the display date, following the device, and zoom level 8.
 */
public final class CydeLioViewModel extends x1_2 {
    public CameraPosition cameraPosition;
    public List pathOverlays;
    public Date lastDate;
    public GpsDevice device;
    public MapState endMarker;
    public List markers;
    public MapProjection mapProjection;
    public MapPolyline polyline;
    public List spots;
    public MapState startMarker;
    public Float zoom;
    public List actionRanges = EmptyList.INSTANCE;
    public List pathPoints;
    public Location location;
    public ActionRangeDateDialog mapState;
    /**
     * Set when the model is created, so the default display date is the creation time, not the
     * time the screen is shown.
     */
    public Date displayDate = new Date();
    public boolean followDevice = true;
    public int zoomLevel = 8;
}
