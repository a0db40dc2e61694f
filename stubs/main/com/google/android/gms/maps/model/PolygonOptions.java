package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Maps SDK's PolygonOptions (play-services-maps is not on Maven Central): the points and settings, kept. */
public final class PolygonOptions {
    public final List<LatLng> points = new ArrayList<>();
    public int strokeColor;
    /**
     * Stroke width and stroke colour both start at 0 here, while the Maps SDK's default stroke is
     * black and 10 pixels wide.
     */
    public float strokeWidth;
    public int fillColor;
    public float zIndex;

    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng point : points) this.points.add(point); return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
}
