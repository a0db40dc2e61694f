package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's PatternItem (play-services-maps is not on Maven Central): one piece of a line's stroke pattern. */
public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
