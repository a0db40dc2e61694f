package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stands in for android-maps-utils' SphericalUtil (not served by Maven Central): the heading from
 * one point to another on a sphere, in degrees in [-180, 180), and the point a distance away along
 * a heading, and the distance between two points.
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

    /** The point [distance] metres from [from] along [heading] degrees (clockwise from north), on the earth's mean radius. */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        double angle = distance / 6371009.0;
        double headingRad = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double sinLat = Math.cos(angle) * Math.sin(fromLat) + Math.sin(angle) * Math.cos(fromLat) * Math.cos(headingRad);
        double dLng = Math.atan2(Math.sin(angle) * Math.cos(fromLat) * Math.sin(headingRad), Math.cos(angle) - Math.sin(fromLat) * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }

    /** The distance in metres between [from] and [to] on the earth's mean radius (haversine). */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371009.0 * Math.asin(Math.sqrt(h));
    }
}
