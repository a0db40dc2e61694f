/*
 * Links a dismiss of the billing page's dialogs to navigation. With kind 0, dismissing the dialog
 * pops the billing page through ActionDispatcher. Other kinds do nothing.
 */
package carrier

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import jp.co.oblato.miteneGPS.function.set.w04.LanlaBexFragment
import navutil.ActionDispatcher

/**
 * The carrier billing page's dialog listener by [kind]: 0, its error dialog (SET_S29) closing,
 * closes the page too.
 */
class CarrierPaymentClickListener(
    private val fragment: LanlaBexFragment,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            // Runs on any dismiss, whether by button, back key or touch outside, because it
            // listens for dismiss rather than for a button click.
            0 -> ActionDispatcher.popBackStack(fragment.lifecycle, fragment.findNavController())
        }
    }
}
