package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's MarkerOptions (play-services-maps is not on Maven Central): the settings, kept. */
public final class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;
    public float zIndex;
    public float rotation;
    public boolean draggable;
    public boolean visible = true;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    /**
     * Both arguments are ignored here, while the Maps SDK's MarkerOptions keeps them as the info
     * window's anchor.
     */
    public MarkerOptions infoWindowAnchor(float u, float v) { return this; }

    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public MarkerOptions rotation(float rotation) { this.rotation = rotation; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }
}
