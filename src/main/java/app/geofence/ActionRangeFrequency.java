/*
 * Two range choices. MonthData parcels them by ordinal, so their order matters.
 */
package app.geofence;

public enum ActionRangeFrequency {
    GoOften,
    All
}
