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

    /** Redraws the line through [points] (a moved range point). */
    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(points);
    }

    public void setPattern(List<PatternItem> pattern) {
        options.pattern = pattern;
    }
}
