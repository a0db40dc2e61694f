/*
 * Builds the list of monthly action ranges for one device from the database, then hands it to
 * telleNexSetup on the main thread together with the latest TelleNex record. The database reads
 * run on the caller's dispatcher, and RangeLoadLauncher starts this function on the IO dispatcher.
 */
package app.report

import jp.co.oblato.miteneGPS.common.MiteneGpsApp as DatabaseProvider
import app.geofence.ActionRangeFrequency
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 【見守り】行動圏一覧の情報取得
 */
suspend fun loadActionRanges(presenter: TelleNexPresenter, deviceId: Long) {
    val context = MiteneGpsApp.instance
    val latestUpdate = DatabaseProvider.getDatabase().telleNexDao().getTelleNex(deviceId)

    val rawMonthList = DatabaseProvider.getDatabase().deviceDao().findMonthData(deviceId)
    // Groups rows by dialogDate, and the groups keep the order in which their dates first appear.
    val monthDataPerMonth = rawMonthList.groupBy { monthData -> monthData.dialogDate }
    val builtList = ArrayList<ActionRangeData>()
    monthDataPerMonth.forEach { (month, monthDataList) ->
        val actionRangeData = if (monthDataList.isNotEmpty()) {
            val reason = monthDataList.firstOrNull { monthData -> monthData.frequency == ActionRangeFrequency.GoOften }
                ?.reason?.text?.takeIf { it.isNotEmpty() }
            // A month is kept only if it has a GoOften row and an All row, each with non-empty
            // reason text; a GoOften reason with an empty All reason drops that month.
            if (reason != null) {
                val reasonTo = monthDataList.firstOrNull { monthData -> monthData.frequency == ActionRangeFrequency.All }
                    ?.reason?.text?.takeIf { it.isNotEmpty() }
                if (reasonTo != null) {
                    ActionRangeData(
                        reason,
                        month.year,
                        month.month,
                        reasonTo
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        actionRangeData?.let { data -> builtList.add(data) }
    }
    withContext(Dispatchers.Main) {
        telleNexSetup(
            presenter,
            latestUpdate,
            builtList
        )
    }
}
