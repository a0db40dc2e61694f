/*
 * Holds the latest location list for the map top. On every emission it asks
 * TopDataObserver.combine to merge that list with the latest devices and notices.
 */
package fenvalio

import androidx.lifecycle.Observer
import app.device2.ShareData
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlin.jvm.internal.Ref

/**
 * Observer of the map top's location histories in the database (those after [since], and each
 * device's latest): it keeps them in [latestLocations] and, once the devices and the notices have
 * come too, hands all three to [shareData] and runs [callback] (see [TopDataObserver]).
 */
class LocationHistoryObserver(
    private val presenter: FenvaLioPresenter,
    private val shareData: ShareData,
    private val latestLocations: Ref.ObjectRef<List<Location>>,
    private val latestDevices: Ref.ObjectRef<*>,
    private val latestNotices: Ref.ObjectRef<*>,
    private val since: Long,
    private val callback: () -> Unit
) : Observer<List<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<*>) {
        // Each emission replaces the previous list. combine returns early while the devices or
        // notices holder is still null, and runs again on every later change once all three are
        // set.
        latestLocations.element = value as List<Location>
        TopDataObserver.combine(shareData, latestDevices, latestLocations, latestNotices, callback)
    }
}
