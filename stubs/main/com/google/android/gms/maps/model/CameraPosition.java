package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's CameraPosition (play-services-maps is not on Maven Central): the camera's target and zoom. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    /** The stand-in's camera never turns: north is up. */
    public final float bearing = 0f;

    /**
     * The SDK's constructor also takes tilt and bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
