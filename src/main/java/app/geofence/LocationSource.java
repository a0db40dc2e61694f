/*
 * Where a position fix came from: GPS, Wi-Fi with cellular, or cellular.
 */
package app.geofence;

public enum LocationSource {
    GPS,
    WIFI_CELLULAR,
    CELLULAR
}
