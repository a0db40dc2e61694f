/*
 * Navigation action to the GPS detail that passes the device's id as the long argument "deviceId";
 * that key must match the detail destination's argument name.
 */
package fenvalio

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * Navigation from the map top to the GPS detail of [device].
 */
class LoopCallback(private val device: GpsDevice) : NavDirections {
    override fun getActionId(): Int = R.id.action_transition_to_gps_detail

    override fun getArguments(): Bundle = Bundle().apply { putLong("deviceId", device.deviceId) }
}
