package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stands in for android-maps-utils' SphericalUtil (not served by Maven Central): the heading from
 * one point to another on a sphere, in degrees in [-180, 180).
 */
public final class SphericalUtil {
    private SphericalUtil() {}

    public static double computeHeading(LatLng from, LatLng to) {
        double fromLat = Math.toRadians(from.latitude);
        double toLat = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double heading = Math.atan2(Math.sin(dLng) * Math.cos(toLat),
                Math.cos(fromLat) * Math.sin(toLat) - Math.sin(fromLat) * Math.cos(toLat) * Math.cos(dLng));
        double degrees = Math.toDegrees(heading);
        return degrees >= 180.0 ? degrees - 360.0 : degrees;
    }
}
