package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's CameraPosition (play-services-maps is not on Maven Central): the camera's target and zoom. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
