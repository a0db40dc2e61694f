/*
 * Two ways to show an entry: by picture or by name.
 */
package app.geofence;

public enum DisplayMode {
    Picture,
    Name
}
