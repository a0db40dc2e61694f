package fenvalio;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;

import jp.co.oblato.miteneGPS.push.PayloadModel;

/**
 * Map state for the top screen, kept across configuration changes; zoom starts at 8 and the map is
 * not ready until mapReady is set.
 */
public final class TopViewModel extends androidx.lifecycle.x1_2 {
    public final ArrayList markers = new ArrayList();
    public final ArrayList polylines = new ArrayList();
    public int zoom = 8;
    public CameraPosition cameraPosition = null;
    public boolean mapReady = false;
    public PayloadModel payload = null;
}
