package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot

/**
 * CMN-D01: tells that a spot was learned for a device (push "spot learning"); [callback] carries
 * the screen, spot and device the answer is for.
 */
class SpotDialog(val deviceName: String, val fragment: BaseFragment, val spot: Spot) : DialogFragment() {

    var callback: SpotActionCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.CMN_D01_MESSAGE, deviceName))
            .setPositiveButton(R.string.CMN_D01_BUTTON1, null)
            .create()

    /** The screen, spot and device name that the dialog's answer is for. */
    class SpotActionCallback(val topFragment: BaseFragment, val spot: Spot, val deviceName: String) {
        companion object {
            @JvmStatic
            fun newInstance(fragment: BaseFragment, spot: Spot, deviceName: String) =
                SpotActionCallback(fragment, spot, deviceName)
        }
    }
}
