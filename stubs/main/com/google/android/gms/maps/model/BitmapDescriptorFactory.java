/*
 * Needs no map initialization first, unlike the SDK's factory.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Stands in for the Maps SDK's BitmapDescriptorFactory (play-services-maps is not on Maven Central). */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
