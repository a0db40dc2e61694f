/*
 * Runs one of two member-info actions, chosen by kind. Kind 0 shows a confirmation dialog built
 * from the current member's mail address and device name, and its positive button passes code 3
 * back to the fragment through FragmentDialogClickListener. Any other kind calls sendRequest(null)
 * on the presenter's view and launches DeleteFollowerCoroutine on the IO dispatcher in the
 * presenter's scope.
 */
package member

import app.dialog.SelectionDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s11.MemberInfoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragment.FragmentDialogClickListener
import app.fragment.BaseFragment

class MemberInfoLambda(
    private val fragment: MemberInfoFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val b1: MemberInfoPresenter = fragment.presenter
                // The cast requires the presenter's view to be a MemberInfoFragment; any other
                // view type throws ClassCastException.
                val v1 = b1.view as MemberInfoFragment
                val selectionDialog = SelectionDialog(v1.requireContext(), "SET_D03")
                selectionDialog.setTitle(R.string.SET_D03_TITLE)
                v1.getString(
                    R.string.SET_D03_MESSAGE,
                    v1.memberInfo().mailAddress,
                    v1.memberInfo().deviceName
                ).also { selectionDialog.setMessage(it) }
                selectionDialog.setNegativeButton(R.string.SET_D03_BUTTON1, null)
                selectionDialog.setPositiveButton(R.string.SET_D03_BUTTON2, FragmentDialogClickListener(3, v1))
                selectionDialog.show()
            }

            else -> {
                val b2 = fragment.presenter
                val deviceId = fragment.memberInfo().deviceId
                // The member's userId is sent as the follower id to remove.
                val followerId = fragment.memberInfo().userId
                (b2.view as BaseFragment).sendRequest(null)
                val coroutine = DeleteFollowerCoroutine(
                    b2, deviceId, followerId
                )
                // The network call runs on IO, and DeleteFollowerCoroutine moves to Main itself to
                // deliver the result.
                b2.scope.launch(Dispatchers.IO, block = coroutine)
            }
        }
    }
}
