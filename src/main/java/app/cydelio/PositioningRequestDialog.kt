/*
 * Builds a two-button alert. The negative button only closes it. The positive button finds the
 * detail among the parent manager's fragments and asks its presenter for a new position of the
 * shown device and date.
 */
package app.cydelio

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment

/**
 * The detail's (TOP-S02) "get the position now" confirmation, opened by its refresh button
 * (action_mitene_gps_021_start): yes asks for the device's newest positions
 * (CydeLioPresenter.requestPositioning), which reach the detail when they arrive.
 */
class PositioningRequestDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.TOP_S02_21_TITLE)
            .setMessage(R.string.TOP_S02_21_MESSAGE)
            .setNegativeButton(R.string.TOP_S02_21_BUTTON1, null)
            .setPositiveButton(R.string.TOP_S02_21_BUTTON2) { _, _ ->
                val detail = parentFragmentManager.fragments.firstOrNull { it is CydeLioFragment } as CydeLioFragment?
                detail?.detailState?.device?.let {
                    // With the slider on the newest position the new one is selected; another
                    // selection of the user's stays.
                    if (detail.detailState.followDevice) detail.detailState.sliderValue = null
                    // The date is read after the slider is reset, with the detail's current share
                    // data passed along.
                    detail.presenter.requestPositioning(it, detail.shareData, detail.detailState.date)
                }
            }
            .create()
}
