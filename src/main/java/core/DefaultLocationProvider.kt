package core

import app.geofence.LatLng2

/**
 * Where a map shows when no device has a position yet.
 */
object DefaultLocationProvider {
    /** Tokyo Station. */
    @JvmStatic
    fun defaultLocation(): LatLng2 = LatLng2(35.681236, 139.767125)
}
