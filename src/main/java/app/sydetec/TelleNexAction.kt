/*
 * Runs one of three actions for a TelleNexDetailFragment, picked by actionId on each invoke. A
 * value of 0 deletes the range held in the fragment's state model, and 1 saves it with the
 * fragment's share data. Any other value opens a selection dialog whose buttons lead to
 * TelleNexClickListener.
 */
package app.sydetec

import app.dialog.SelectionDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s34.TelleNexDetailFragment
import app.device2.ShareData

class TelleNexAction(
    private val fragment: TelleNexDetailFragment,
    private val actionId: Int
) : Function0<Unit> {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        when (actionId) {
            0 -> {
                TelleNexDetailFragment.initialFlag
                val rangeId = fragment.getStateModel().rangeId
                // rangeId is converted with toLong, and a null id makes the action do nothing.
                val id = rangeId?.toLong()
                if (id != null) {
                    val reason = fragment.getStateModel().reason
                    // Delete also needs a reason, whose rangeData is passed along; without a
                    // reason nothing is sent.
                    if (reason != null) {
                        fragment.presenter.delete(id, reason.rangeData)
                    }
                }
            }

            1 -> {
                TelleNexDetailFragment.initialFlag
                val rangeId = fragment.getStateModel().rangeId
                val id = rangeId?.toLong()
                if (id != null) {
                    // shareDataModel must hold a ShareData here, as the cast requires.
                    fragment.presenter.save(id, fragment.shareDataModel as ShareData)
                }
            }

            else -> {
                TelleNexDetailFragment.initialFlag
                val context = fragment.requireContext()
                val builder = SelectionDialog(
                    context,
                    "SET_D26"
                )
                builder.setMessage(R.string.SET_D26_1)
                // The positive button gets a TelleNexClickListener built with 0 and the negative
                // one a listener built with 1. The neutral button has no listener.
                builder.setPositiveButton(
                    R.string.SET_D26_2,
                    TelleNexClickListener(
                        fragment,
                        0
                    )
                )
                builder.setNegativeButton(
                    R.string.SET_D26_3,
                    TelleNexClickListener(
                        fragment,
                        1
                    )
                )
                builder.setNeutralButton(R.string.SET_D26_4, null)
                builder.show()
            }
        }
    }
}
