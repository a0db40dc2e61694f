/*
 * The SDK's descriptor is opaque; these fields aren't public there.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stands in for the Maps SDK's BitmapDescriptor (play-services-maps is not on Maven Central): the bitmap or resource id of an icon. */
public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
