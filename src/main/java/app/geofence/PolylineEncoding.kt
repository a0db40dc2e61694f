/*
 * Appends one value's encoded-polyline characters to the given buffer.
 */
package app.geofence

/**
 * The encoded polyline format's writer (the reader is [ChangeReason.decodePolyline]): one signed value, already
 * scaled and taken as the difference from the previous one, as 5-bit chunks.
 */
object PolylineEncoding {
    @JvmStatic
    fun encode(value: Long, sb: StringBuffer) {
        // The sign moves to bit 0: 3 becomes 6, and -1 becomes 1.
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            // Emits the low 5 bits first, each carrying the 0x20 continuation bit, plus 63. For
            // example, 17 gives v=34, which emits 'a' and then '@'.
            sb.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar())
            v = v shr 5
        }
        sb.append((v + 63).toInt().toChar())
    }
}
