/*
 * Orders devices by ascending sortOrder, so the smaller sortOrder comes first. Equal values
 * compare as 0, and a stable sort then keeps their previous order.
 */
package comparators

import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * Comparators of the app's lists, one class for several orders; [kind] tells which: 21 puts
 * devices in their list order (sortOrder), as the account settings' contract checks walk them.
 */
class SortComparator(private val kind: Int) : Comparator<GpsDevice> {
    override fun compare(a: GpsDevice, b: GpsDevice): Int = when (kind) {
        else -> a.sortOrder.compareTo(b.sortOrder)
    }
}
