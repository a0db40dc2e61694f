package actionrange

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.Polygon
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData

/**
 * The action range screen's (TOP-S05) state: what its arguments carry and the range polygon on the map.
 */
class ActionRangeDetailViewModel : ViewModel() {
    /** The device the range was learned for; its watch range has the same id. */
    var rangeId: Long? = null

    /** Whether the user may make the range the device's watch range (the owner). */
    var isUsable = false

    /** The month's learned ranges (often visited, whole range). */
    var actionRangeData: ActionRangeData? = null

    /** The polygon of the selected tab's range. */
    var showRangePolygon: Polygon? = null
}
