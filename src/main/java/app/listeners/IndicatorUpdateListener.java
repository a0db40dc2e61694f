/*
 * Declares one no-argument callback, onIndicatorUpdated, with no result.
 */
package app.listeners;

public interface IndicatorUpdateListener {
    void onIndicatorUpdated();
}
