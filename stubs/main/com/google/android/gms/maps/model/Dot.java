package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's Dot (play-services-maps is not on Maven Central): a dot in a stroke pattern. */
public final class Dot extends PatternItem {
    public Dot() {
        super(0f);
    }
}
