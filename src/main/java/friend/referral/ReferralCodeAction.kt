/*
 * Wraps one of three actions for the referral code screen as a callable, chosen by an integer
 * kind. Kind 0 copies the code button's text to the clipboard and shows a snackbar. Kind 1 starts
 * a share intent with the payload in its body, and any other kind returns view-model creation
 * extras.
 */
package friend.referral

import app.sync.AddressLookup
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s40.FriendReferralCodeFragment
import com.google.android.material.snackbar.Snackbar

class ReferralCodeAction(
    private val kind: Int,
    fragment: FriendReferralCodeFragment,
    private val payload: Any?
) : () -> Any? {
    /**
     * Typed as Any? so that invoke can test it as a producer function, while the action branches
     * cast it back to the fragment.
     */
    private val owner: Any? = fragment

    private fun invokeAction() {
        when (kind) {
            0 -> {
                val fragment = owner as FriendReferralCodeFragment
                val presenter = fragment.presenter
                val text =
                    fragment.requireView().findViewById<MaterialButton>(R.id.btn_referral_code_copy).text
                        .toString()
                val manager =
                    presenter.context.getSystemService("clipboard") as ClipboardManager
                manager.setPrimaryClip(ClipData.newPlainText("", text))
                // Kind 0 needs a View payload to anchor the snackbar.
                val anchorView = payload as View
                Snackbar.make(
                    anchorView, anchorView.resources.getText(R.string.SET_T02_MESSAGE), Snackbar.LENGTH_SHORT
                ).show()
            }
            else -> {
                val fragment = owner as FriendReferralCodeFragment
                val presenter = fragment.presenter
                // Kind 1 needs a String payload, which is formatted into the body text.
                val argument = payload as String
                val context = presenter.context

                context.startActivity(
                    AddressLookup.createShareIntent(
                        context,
                        context.getString(R.string.SEND_04_SUBJECT),
                        context.getString(R.string.SEND_04_BODY, argument)
                    )
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 return Unit. Any other kind needs a Fragment payload whenever the owner is not
     * a producer function or its result is null.
     */
    override operator fun invoke(): Any? =
        if (kind == 0 || kind == 1) {
            invokeAction()
        } else {
            // Falls back to the activity's creation extras when no producer gives any
            (owner as? (() -> Any?))?.invoke() as androidx.lifecycle.viewmodel.CreationExtras?
                ?: (payload as Fragment).requireActivity().defaultViewModelCreationExtras
        }
}
