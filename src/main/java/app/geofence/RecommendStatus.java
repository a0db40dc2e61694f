/*
 * Two recommendation states: New or Hold.
 */
package app.geofence;

public enum RecommendStatus {
    New,
    Hold
}
