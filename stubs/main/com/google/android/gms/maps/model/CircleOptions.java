package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's CircleOptions (play-services-maps is not on Maven Central): the settings, kept. */
public final class CircleOptions {
    public LatLng center;
    public double radius;
    public int fillColor;
    public int strokeColor;
    /**
     * Stroke width and stroke colour both start at 0 here, while the Maps SDK's default stroke is
     * black and 10 pixels wide.
     */
    public float strokeWidth;
    public float zIndex;
    public boolean visible = true;

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions radius(double radius) { this.radius = radius; return this; }

    public CircleOptions fillColor(int color) { fillColor = color; return this; }

    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }

    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }

    public CircleOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
}
