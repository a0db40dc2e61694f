/*
 * The dialog carries its answer logic. Each button gets a ConfirmClickListener with its type, and
 * the Back key gets a BackKeyDismissListener. notifyResult ends the flow with a snackbar on result
 * 0, or a delete of the learned spot on any other result.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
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
 * and device the answer is for.
 */
class SpotDialog(val deviceName: String, @JvmField val topFragment: BaseFragment, @JvmField val spot: Spot) : DialogFragment() {

    var callback: SpotActionCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not cancelable, so a tap outside does nothing and Back reaches only the key listener.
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
            // The Other type's message takes only the spot's name, not the device name.
            val message = when (spot.type) {
                SpotType.Other -> topFragment.getString(R.string.CMN_T02_MESSAGE, spot.name)
                else -> topFragment.getString(R.string.CMN_T01_MESSAGE, deviceName, spot.name)
            }
            // The snackbar attaches to the activity's content view; once the fragment is detached
            // from its activity, none is shown.
            topFragment.activity?.findViewById<View>(android.R.id.content)?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
            }
        } else {
            // Runs in the screen's scope on the IO dispatcher, so the delete outlives this dialog
            // but not the screen.
            topFragment.lifecycleScope.launch(Dispatchers.IO) { DeleteSpotJob(result, this@SpotDialog, null).invokeSuspend(Unit) }
        }
        // Cleared on every result, so the screen no longer holds this dialog afterwards.
        topFragment.viewModel.dialogFragment = null
    }

    /** The screen, spot and device name that the dialog's answer is for. */
    class SpotActionCallback(val topFragment: BaseFragment, val spot: Spot, val deviceName: String) {
        companion object {
            /**
             * Only forwards to the constructor, as a static call for Java callers.
             */
            @JvmStatic
            fun newInstance(fragment: BaseFragment, spot: Spot, deviceName: String) =
                SpotActionCallback(fragment, spot, deviceName)
        }
    }
}
