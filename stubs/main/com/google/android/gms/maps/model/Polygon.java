package com.google.android.gms.maps.model;

import java.util.List;

/** Stands in for the Maps SDK's Polygon (play-services-maps is not on Maven Central): what was drawn, and its removal from the stand-in map. */
public final class Polygon {
    public final PolygonOptions options;
    private final List<Polygon> drawn;

    public Polygon(PolygonOptions options, List<Polygon> drawn) {
        this.options = options;
        this.drawn = drawn;
    }

    public void remove() {
        drawn.remove(this);
    }
}
