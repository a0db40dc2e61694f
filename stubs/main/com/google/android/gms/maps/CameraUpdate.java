/*
 * Unlike the SDK's opaque CameraUpdate, it exposes its target, zoom and bounds; bounds centre the
 * camera without fitting the zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stands in for the Maps SDK's CameraUpdate (play-services-maps is not on Maven Central): where
 * the camera goes, kept as a target and zoom (or bounds) so the stand-in map can apply it.
 */
public final class CameraUpdate {
    public final LatLng target;
    public final Float zoom;
    public final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition from) {
        if (bounds != null) {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2.0,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2.0);
            return new CameraPosition(center, from.zoom);
        }
        return new CameraPosition(target, zoom != null ? zoom : from.zoom);
    }
}
