package rangeedit;

import app.fragment.MapFragmentBase;

import com.google.android.gms.maps.GoogleMap;

/**
 * Pairs a map fragment with the request code it was given.
 */
public final class RangeCallbackHolder implements GoogleMap.OnMapLoadedCallback {
    
    public final int requestCode;
    
    public final MapFragmentBase callback;
    
    public RangeCallbackHolder(MapFragmentBase mapFragmentBase, int requestCode) {
        this.requestCode = requestCode;
        this.callback = mapFragmentBase;
    }

    /** The map has loaded (nothing more to do for request code 0, the range editor). */
    @Override
    public void onMapLoaded() {
    }
}
