/*
 * Builds NavDirections for the detail screen's outgoing actions. Actions without arguments use
 * ActionOnlyNavDirections. The rest use the private Action class, which pairs an action id with a
 * prebuilt bundle. The two detail actions share detailArguments, so the same keys reach the detail
 * screen whichever action is taken.
 */
package jp.co.oblato.miteneGPS.function.top.s02

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.util.Date
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location

/** The detail's (TOP-S02) actions, as Safe Args writes them for the graph's actions of nav_gps_detail. */
class CydeLioFragmentDirections private constructor() {
    /** An action with the arguments its destination reads. */
    private class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        /**
         * Returns the id it was built with.
         */
        override fun getActionId(): Int = actionId

        /**
         * Returns the bundle given at construction itself, not a copy.
         */
        override fun getArguments(): Bundle = arguments
    }

    companion object {
        /**
         * No arguments travel with this action.
         */
        fun actionMiteneGps021Start(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_021_start)

        /** The location accuracy of [device] (SET-S32): its id and weak Wi-Fi choice. */
        fun actionMiteneGps028(device: GpsDevice): NavDirections = Action(R.id.action_mitene_gps_028,
            bundleOf("deviceId" to device.deviceId, "weakWifiExclusion" to device.weakWifiExclusion))

        /** The detail of [device] on [date] again, its camera on [location]. */
        fun actionMiteneGps061Start(device: GpsDevice, location: Location, zoom: Float, date: Date): NavDirections =
            Action(R.id.action_mitene_gps_061_start, detailArguments(device, location, zoom, date))

        /** The detail of [device] on [date] again, its camera on the day's last [location]. */
        fun actionMiteneGps081(device: GpsDevice, location: Location, zoom: Float, date: Date): NavDirections =
            Action(R.id.action_mitene_gps_081, detailArguments(device, location, zoom, date))

        /** The message history of [device] (TOP-S11) from the shown day [date]. */
        fun actionMiteneGps091(device: GpsDevice, date: Long): NavDirections =
            Action(R.id.action_mitene_gps_091, bundleOf("device" to device, "date" to date))

        /**
         * No arguments travel with this action either.
         */
        fun actionMiteneGpsS06(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_s06)

        /**
         * Latitude and longitude are narrowed from double to float, which keeps about seven
         * significant digits. A latitude near 35.68 moves in steps of roughly 0.000004. The date
         * travels as epoch milliseconds from Date.time, and zoom passes through unchanged.
         */
        private fun detailArguments(device: GpsDevice, location: Location, zoom: Float, date: Date) = bundleOf(
            "deviceId" to device.deviceId, "latitude" to location.coordinate.latitude.toFloat(),
            "longitude" to location.coordinate.longitude.toFloat(), "zoom" to zoom, "date" to date.time)
    }
}
