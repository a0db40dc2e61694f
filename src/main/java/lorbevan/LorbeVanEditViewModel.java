package lorbevan;

import androidx.lifecycle.ViewModel;

import database.DatabaseProvider;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.Spot;

/**
 * Survives configuration changes, so the spot, zoom and map type outlive the fragment view.
 */
public final class LorbeVanEditViewModel extends ViewModel {
    public int mapType;
    public Spot spot;
    public float zoom;

    public LorbeVanEditViewModel() {
        MiteneGpsApp miteneGpsApp = MiteneGpsApp.instance;
        DatabaseProvider.prepare();
        // Starts at the same 16.2 zoom used after a place search.
        this.zoom = 16.2f;
    }
}
