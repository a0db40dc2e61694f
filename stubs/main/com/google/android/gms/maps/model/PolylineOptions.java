package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Maps SDK's PolylineOptions (play-services-maps is not on Maven Central): the points and settings, kept. */
public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public List<PatternItem> pattern;
    /**
     * Width and colour both start at 0 here, while the Maps SDK's default line is black and 10
     * pixels wide.
     */
    public float width;
    public int color;
    public float zIndex;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions pattern(List<PatternItem> pattern) { this.pattern = pattern; return this; }

    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
}
