package lorbevan;

import androidx.lifecycle.ViewModel;


import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.Spot;

/**
 * Survives configuration changes, so the spot, zoom and map type outlive the fragment view.
 */
public final class LorbeVanEditViewModel extends ViewModel {
    public int mapType;
    public Spot spot;
    /** The map hint's visibility (hidden once the user places the pin). */
    public int mapInformationVisibility;
    public float zoom;

    public LorbeVanEditViewModel() {
        MiteneGpsApp miteneGpsApp = MiteneGpsApp.instance;
        MiteneGpsApp.getDatabaseProvider();
        // Starts at the same 16.2 zoom used after a place search.
        this.zoom = 16.2f;
    }
}
