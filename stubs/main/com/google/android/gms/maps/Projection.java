/*
 * Only getVisibleRegion is offered, unlike the SDK's Projection, which also converts between
 * screen points and places.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stands in for the Maps SDK's Projection (play-services-maps is not on Maven Central): the region the
 * camera shows, worked out as the SDK's Web Mercator map lays it out (a world 256 dp wide at zoom 0, twice
 * as wide at each zoom step, north up) from the camera's target and zoom and the map view's size, the
 * target in the middle of the part the bottom padding leaves. No region while the view has no size.
 */
public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        View view = map.view;
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        double world = 256 * Math.pow(2, map.getCameraPosition().zoom) * view.getResources().getDisplayMetrics().density;
        LatLng target = map.getCameraPosition().target;
        double x = (target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double top = y - (view.getHeight() - map.paddingBottom) / 2.0;
        LatLng southwest = point(x - view.getWidth() / 2.0, top + view.getHeight(), world);
        LatLng northeast = point(x + view.getWidth() / 2.0, top, world);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** The place at world pixel (x, y). */
    private static LatLng point(double x, double y, double world) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, x / world * 360 - 180);
    }
}
