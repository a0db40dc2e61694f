/*
 * Kinds of event a Geofence records: spot in, spot out, range out, button.
 */
package app.geofence;

public enum SpotEventType {
    SPOT_IN,
    SPOT_OUT,
    WATCH_RANGE_OUT,
    NOTICE_BUTTON
}
