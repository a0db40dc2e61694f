package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.geofence.SpotType
import com.google.android.material.snackbar.Snackbar
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CMN-D01: tells that a spot was learned for a device (push "spot learning") and asks whether to
 * register it: yes runs [ConfirmClickListener] type 0 (UpdateSpotFlow: the server, then
 * SaveSpotJob), no and Back report result 1 ([notifyResult]). [callback] carries the screen, spot
 * and device the answer is for. The device name and spot are kept in the arguments, so that the dialog
 * restored with a recreated activity (a rotation) asks the same, for the screen shown then.
 */
class SpotDialog() : DialogFragment() {

    lateinit var deviceName: String
    lateinit var topFragment: BaseFragment
    lateinit var spot: Spot

    constructor(deviceName: String, topFragment: BaseFragment, spot: Spot) : this() {
        arguments = bundleOf("deviceName" to deviceName, "spot" to spot)
        this.topFragment = topFragment
    }

    var callback: SpotActionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceName = requireArguments().getString("deviceName")!!
        spot = requireArguments().getParcelable("spot")!!
        if (!::topFragment.isInitialized) {
            topFragment = (parentFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as BaseFragment
            topFragment.viewModel.dialogFragment = this
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.CMN_D01_MESSAGE, deviceName, spot.name))
            .setPositiveButton(R.string.CMN_D01_BUTTON1, ConfirmClickListener(this, 0))
            .setNegativeButton(R.string.CMN_D01_BUTTON2, ConfirmClickListener(this, 1))
            .setOnKeyListener(BackKeyDismissListener(this))
            .create()
    }

    /**
     * The answer's end: 0 the spot was registered (snackbar CMN_T01, or CMN_T02 for a spot of type
     * Other); 1 and 2 drop the learned spot from the spot table (DeleteSpotJob with that mode).
     */
    fun notifyResult(result: Int) {
        if (result == 0) {
            val message = when (spot.type) {
                SpotType.Other -> topFragment.getString(R.string.CMN_T02_MESSAGE, spot.name)
                else -> topFragment.getString(R.string.CMN_T01_MESSAGE, deviceName, spot.name)
            }
            topFragment.activity?.findViewById<View>(android.R.id.content)?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
            }
        } else {
            topFragment.lifecycleScope.launch(Dispatchers.IO) { DeleteSpotJob(result, this@SpotDialog, null).invokeSuspend(Unit) }
        }
        topFragment.viewModel.dialogFragment = null
    }

    /** The screen, spot and device name that the dialog's answer is for. */
    class SpotActionCallback(val topFragment: BaseFragment, val spot: Spot, val deviceName: String) {
        companion object {
            @JvmStatic
            fun newInstance(fragment: BaseFragment, spot: Spot, deviceName: String) =
                SpotActionCallback(fragment, spot, deviceName)
        }
    }
}
