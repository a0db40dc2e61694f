/*
 * ViewModel that keeps map drawings and view settings alive while its owner is recreated, since
 * Android retains ViewModel instances across configuration changes; the lists are final, so their
 * contents are cleared or refilled rather than replaced.
 */
package fenvalio;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import kotlin.Pair;

import java.util.ArrayList;

import jp.co.oblato.miteneGPS.push.PayloadModel;

public final class TopViewModel extends ViewModel {
    public final ArrayList<Pair<Marker, Circle>> markers = new ArrayList<>();
    public final ArrayList<Pair<ArrayList<Marker>, ArrayList<Polyline>>> polylines = new ArrayList<>();
    public int zoom = 8;
    public CameraPosition cameraPosition = null;
    public boolean mapReady = false;
    public PayloadModel payload = null;
    /**
     * Starts as View.GONE, meaning hidden and taking no layout space.
     */
    public int adjustButtonVisibility = View.GONE;
}
