/*
 * Seven color themes, each bundling four color resource IDs and three marker drawable IDs, so
 * choosing one color gives a matching set of map styling resources. The values are fixed when the
 * class loads and are only read through getters.
 */
package app.geofence;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import jp.co.oblato.miteneGPS.R;

public enum DeviceLocation {
    /**
     * Argument order is profile, accuracy, line start and line end, then the current, plain and
     * arrow markers. All arguments are ints, so two swapped arguments still compile.
     */
    Green(R.color.profile_green, R.color.accuracy_green, R.color.line_start_green, R.color.line_end_green, R.mipmap.ic_marker_current_green, R.mipmap.ic_marker_green, R.mipmap.ic_marker_arrow_green),
    Yellow(R.color.profile_yellow, R.color.accuracy_yellow, R.color.line_start_yellow, R.color.line_end_yellow, R.mipmap.ic_marker_current_yellow, R.mipmap.ic_marker_yellow, R.mipmap.ic_marker_arrow_yellow),
    Purple(R.color.profile_purple, R.color.accuracy_purple, R.color.line_start_purple, R.color.line_end_purple, R.mipmap.ic_marker_current_purple, R.mipmap.ic_marker_purple, R.mipmap.ic_marker_arrow_purple),
    Blue(R.color.profile_blue, R.color.accuracy_blue, R.color.line_start_blue, R.color.line_end_blue, R.mipmap.ic_marker_current_blue, R.mipmap.ic_marker_blue, R.mipmap.ic_marker_arrow_blue),
    Orange(R.color.profile_orange, R.color.accuracy_orange, R.color.line_start_orange, R.color.line_end_orange, R.mipmap.ic_marker_current_orange, R.mipmap.ic_marker_orange, R.mipmap.ic_marker_arrow_orange),
    Pink(R.color.profile_pink, R.color.accuracy_pink, R.color.line_start_pink, R.color.line_end_pink, R.mipmap.ic_marker_current_pink, R.mipmap.ic_marker_pink, R.mipmap.ic_marker_arrow_pink),
    Gray(R.color.profile_gray, R.color.accuracy_gray, R.color.line_start_gray, R.color.line_end_gray, R.mipmap.ic_marker_current_gray, R.mipmap.ic_marker_gray, R.mipmap.ic_marker_arrow_gray);

    /**
     * These hold resource IDs, not ARGB colors. Resolve them through Resources or
     * ContextCompat.getColor before drawing.
     */
    private final int profileColor;
    private final int accuracyColor;
    private final int lineStartColor;
    private final int lineEndColor;
    /**
     * The three marker fields are given R.mipmap IDs.
     */
    @DrawableRes
    private final int markerCurrent;
    @DrawableRes
    private final int marker;
    @DrawableRes
    private final int markerArrow;

    /**
     * Runs once per constant when the enum class loads.
     */
    DeviceLocation(int profileColor, int accuracyColor, int lineStartColor, int lineEndColor, int markerCurrent, int marker, int markerArrow) {
        this.profileColor = profileColor;
        this.accuracyColor = accuracyColor;
        this.lineStartColor = lineStartColor;
        this.lineEndColor = lineEndColor;
        this.markerCurrent = markerCurrent;
        this.marker = marker;
        this.markerArrow = markerArrow;
    }

    /**
     * Each getter returns the stored ID unchanged, so the caller must resolve it against a
     * Context.
     */
    @ColorRes
    public int getAccuracyColor() {
        return accuracyColor;
    }

    @ColorRes
    public int getLineEndColor() {
        return lineEndColor;
    }

    @ColorRes
    public int getLineStartColor() {
        return lineStartColor;
    }

    @DrawableRes
    public int getMarker() {
        return marker;
    }

    @DrawableRes
    public int getMarkerArrow() {
        return markerArrow;
    }

    @DrawableRes
    public int getMarkerCurrent() {
        return markerCurrent;
    }

    @ColorRes
    public int getProfileColor() {
        return profileColor;
    }
}
