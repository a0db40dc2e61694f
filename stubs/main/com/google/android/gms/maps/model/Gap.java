package com.google.android.gms.maps.model;

/** Stands in for the Maps SDK's Gap (play-services-maps is not on Maven Central): a gap of the given length in a stroke pattern. */
public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
