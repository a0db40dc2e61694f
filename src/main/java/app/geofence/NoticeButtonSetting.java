/*
 * Three suggestion states: not suggested, can suggest, and already suggested.
 */
package app.geofence;

public enum NoticeButtonSetting {
    NotSuggested,
    CanSuggest,
    Suggested
}
