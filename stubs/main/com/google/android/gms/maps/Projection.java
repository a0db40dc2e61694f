package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

/** Stands in for the Maps SDK's Projection (play-services-maps is not on Maven Central): nothing is rendered, so no region is known. */
public final class Projection {
    public VisibleRegion getVisibleRegion() {
        return null;
    }
}
