package com.google.android.gms.maps.model;

import java.util.List;

/** Stands in for the Maps SDK's Circle (play-services-maps is not on Maven Central): what was drawn, and its removal from the stand-in map. */
public final class Circle {
    public final CircleOptions options;
    private final List<Circle> drawn;

    /**
     * Public here, unlike the SDK, where only the map creates circles.
     */
    public Circle(CircleOptions options, List<Circle> drawn) {
        this.options = options;
        this.drawn = drawn;
    }

    public void setCenter(LatLng center) {
        options.center = center;
    }

    public void setRadius(double radius) {
        options.radius = radius;
    }

    public void remove() {
        drawn.remove(this);
    }
}
