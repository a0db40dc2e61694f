package app.model

import app.geofence.ChangeReason

/**
 * A device's watch range as the watch_range table holds it: its mode and the range, an encoded
 * polygon ([ChangeReason.decodePolyline]).
 */
data class LocationUpdateEvent(
    @JvmField val deviceId: Long,
    @JvmField val autoUpdateMode: AutoUpdateMode,
    @JvmField val range: ChangeReason
) {
    /** The range, as the watch-range screens read it. */
    @JvmField
    val rangeInfo: ChangeReason = range
}
