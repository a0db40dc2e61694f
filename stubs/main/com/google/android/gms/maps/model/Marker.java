package com.google.android.gms.maps.model;

import java.util.List;

/** Stands in for the Maps SDK's Marker (play-services-maps is not on Maven Central): a drawn marker with its tag. */
public final class Marker {
    public final MarkerOptions options;
    private final List<Marker> drawn;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> drawn) {
        this.options = options;
        this.drawn = drawn;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** Moves the marker, as the real one does on the map. */
    public void setPosition(LatLng position) {
        options.position = position;
    }

    /** Whether its info window is open (the real map shows one at a time). */
    public boolean infoWindowShown;

    public void showInfoWindow() {
        for (Marker other : drawn) other.infoWindowShown = false;
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    /** Its rotation on the map, in degrees. */
    public float rotation;

    /**
     * The rotation starts at 0 here even when the options set one, while the Maps SDK's marker
     * starts at its MarkerOptions rotation.
     */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        drawn.remove(this);
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }
}
