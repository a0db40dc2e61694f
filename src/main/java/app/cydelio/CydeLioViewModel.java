/*
 * Keeps the detail screen's map and selection state across configuration changes as a ViewModel;
 * coroutine jobs such as MapContentUpdater and LastPositioningDateLoader write into it and the
 * fragment reads it back.
 */
package app.cydelio;

import android.app.Dialog;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import app.dialog.ActionRangeDateDialog;
import app.geofence.Visit;
import java.util.Date;
import java.util.List;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import jp.co.oblato.miteneGPS.db.entity.Location;

public final class CydeLioViewModel extends ViewModel {
    public CameraPosition cameraPosition;
    public List pathOverlays;
    /**
     * Written from the IO dispatcher by LastPositioningDateLoader.
     */
    public Date lastDate;
    public GpsDevice device;
    public Pair endMarker;
    /**
     * Pairs of a marker and its circle; MapContentUpdater removes both halves of each before
     * storing the new list.
     */
    public List markers;
    public AlertDialog mapProjection;
    public Polyline polyline;
    public List spots;
    public Pair startMarker;
    public Float zoom;
    /**
     * Starts as an empty list so readers can iterate before any ranges are loaded;
     * MapContentUpdater replaces it.
     */
    public List actionRanges = CollectionsKt.emptyList();
    public List pathPoints;
    public Location location;
    public ActionRangeDateDialog mapState;
    /**
     * Set to creation time; MapContentUpdater passes it back to updateDisplayDate after each
     * redraw.
     */
    public Date displayDate = new Date();
    public boolean followDevice = true;
    public int zoomLevel = 8;

    // The detail screen's (top.s02.CydeLioFragment) state: the shown day and its locations, the
    // slider and camera, the drawn markers and the open dialogs.
    public Date date = new Date();
    public List<Location> locations;
    public List<Visit> visits;
    public Float sliderValue;
    public Location selectedLocation;
    public int adjustButtonVisibility = View.GONE;
    public boolean resetPositionOnRefresh;
    public Pair<Marker, Circle> currentPositionMarker;
    public Pair<List<Marker>, List<Polyline>> historyMarkers;
    public ActionRangeDateDialog dateDialog;
    public Dialog loadingDialog;
}
