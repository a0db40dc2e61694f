package com.google.android.gms.maps.model;

import java.util.List;

/** Stands in for the Maps SDK's Polyline (play-services-maps is not on Maven Central): what was drawn, and its removal from the stand-in map. */
public final class Polyline {
    public final PolylineOptions options;
    private final List<Polyline> drawn;

    public Polyline(PolylineOptions options, List<Polyline> drawn) {
        this.options = options;
        this.drawn = drawn;
    }

    public void remove() {
        drawn.remove(this);
    }
}
