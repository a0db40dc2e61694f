package com.google.android.gms.maps;

/** Stands in for the Maps SDK's OnMapReadyCallback (play-services-maps is not on Maven Central). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
