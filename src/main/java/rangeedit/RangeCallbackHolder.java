package rangeedit;

import app.fragment.MapFragmentBase;

import g8.a_2;

/**
 * Pairs a map fragment with the request code it was given.
 */
public final class RangeCallbackHolder implements a_2 {
    
    public final int requestCode;
    
    public final MapFragmentBase callback;
    
    public RangeCallbackHolder(MapFragmentBase mapFragmentBase, int requestCode) {
        this.requestCode = requestCode;
        this.callback = mapFragmentBase;
    }
}
