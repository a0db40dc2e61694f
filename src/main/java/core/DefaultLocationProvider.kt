package core

import app.geofence.LatLng2

/**
 * Where a map shows when no device has a position yet.
 */
object DefaultLocationProvider {
    /** Tokyo Station. */
    @JvmStatic
    fun defaultLocation(): LatLng2 = LatLng2(35.681236, 139.767125)

    /** The same place, under the name the report place screen (TOP-S08) asks for it by. */
    @JvmStatic
    fun current(): LatLng2 = defaultLocation()
}
