/*
 * Reads the positioning records screen's two required arguments from its Bundle, throwing when
 * either is absent.
 */
package positioninghistory

import android.os.Bundle
import jp.co.oblato.miteneGPS.data.navigation.PositioningInfoData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice

/**
 * The positioning records screen's (TOP-S09) arguments, as Safe Args would generate them from
 * action_transition_to_positioning_history: the device ("device") and its records ("positioningHistory").
 */
data class SpotPositioningHistoryListFragmentArgs(
    val source: GpsDevice,
    val historyList: Array<PositioningInfoData>
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpotPositioningHistoryListFragmentArgs {
            // The class loader lets the Bundle rebuild the app's Parcelable classes.
            bundle.classLoader = SpotPositioningHistoryListFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val device = bundle.getParcelable<GpsDevice>("device")
                ?: throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
            // getParcelableArray gives a Parcelable array, so each element is cast below.
            @Suppress("DEPRECATION")
            val records = bundle.getParcelableArray("positioningHistory")
                ?: throw IllegalArgumentException("Argument \"positioningHistory\" is marked as non-null but was passed a null value.")
            // An element of any other type throws ClassCastException, and an empty array gives an
            // empty list of records.
            return SpotPositioningHistoryListFragmentArgs(device, records.map { it as PositioningInfoData }.toTypedArray())
        }
    }
}
