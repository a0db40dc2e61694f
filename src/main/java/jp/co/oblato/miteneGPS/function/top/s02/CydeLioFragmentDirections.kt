package jp.co.oblato.miteneGPS.function.top.s02

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.oblato.miteneGPS.R

/** The detail's (TOP-S02) actions, as Safe Args writes them for the graph's actions of nav_gps_detail. */
class CydeLioFragmentDirections private constructor() {
    companion object {
        fun actionMiteneGps021Start(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_021_start)

        fun actionMiteneGps028(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_028)

        fun actionMiteneGps061Start(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_061_start)

        fun actionMiteneGps081(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_081)

        fun actionMiteneGps091(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_091)

        fun actionMiteneGpsS06(): NavDirections = ActionOnlyNavDirections(R.id.action_mitene_gps_s06)
    }
}
