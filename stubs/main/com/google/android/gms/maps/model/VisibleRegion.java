package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's VisibleRegion (play-services-maps is not on Maven Central): the bounds on screen. */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
