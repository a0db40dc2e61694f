/*
 * Routes taps on the account settings screen, one caseIndex per item, to a navigation, a FAQ
 * fetch, an external page or a dialog. Navigations go through the presenter's navigator, passing
 * its savedState to resumedNavigation. FAQ fetches first call sendRequest on the view, then run
 * their coroutine on the presenter's scope on Dispatchers.IO. Case 2 checks the contract status of
 * owner devices before it lets the user reach account deletion. A caseIndex that is negative or
 * above 11 falls to the else branch, a SET_D10 dialog whose positive button goes to
 * FragmentDialogClickListener case 4.
 */
package app.account.settings

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import app.fragment.BaseFragment
import app.fragment.FragmentDialogClickListener
import app.sync.AddressLookup
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import comparators.SortComparator
import app.geofence.ContractStatus
import app.dialog.SelectionDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s20.AccountSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gps.task.DialogClickListener
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

/**
 * 設定画面のクリックリスナー
 */
class SettingsClickHandler(val fragment: AccountSettingFragment, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The email change destination takes no arguments, so action-only directions are
                // enough.
                val navigator = fragment.presenter.navigator
                val directions = ActionOnlyNavDirections(R.id.action_transition_to_email_change)
                navigator.settings.resumedNavigation(navigator.savedState, directions)
            }
            1 -> {
                val p = fragment.presenter
                (p.view as BaseFragment).sendRequest(null)
                // sendRequest runs on the calling thread before the coroutine starts; the category
                // fetch itself then runs off the main thread.
                p.scope.launch(Dispatchers.IO) { FetchFaqCategoryCoroutine(p).run() }
            }
            2 -> {
                val userData = fragment.userViewModel
                // Only the map's keys, the devices, are used; if the LiveData has no value yet,
                // the tap does nothing at all.
                val contract = userData.devicesWithLocations.value

                if (contract != null) {
                    val contractId = contract.keys
                    val authorityNonNull = contractId.toList()
                    val p = fragment.presenter
                    // オーナー端末の契約状態に応じてダイアログを表示し、該当しなければ退会画面へ遷移する
                    val ownerDevice = authorityNonNull.sortedWith(SortComparator(21)).find {
                        it.authority == GpsDevice.Authority.Owner
                                && (it.contractStatus == ContractStatus.Contracted
                                || it.contractStatus == ContractStatus.Cancellation)
                    }

                    // The error check comes before ownerDevice is used, so one failing owner
                    // blocks the flow even if another owner is contracted. Example: owners
                    // [Contracted, RegistrationError] show SET_D35, not SET_D33.
                    if (authorityNonNull.any {
                            it.authority == GpsDevice.Authority.Owner
                                    && (it.contractStatus == ContractStatus.RegistrationError
                                    || it.contractStatus == ContractStatus.ContractedSettlementError)
                        }) {
                        SelectionDialog((p.view as AccountSettingFragment).requireContext(), "SET_D35").apply {
                            setTitle(R.string.SET_D35_TITLE)
                            setMessage(R.string.SET_D35_MESSAGE)
                            setNegativeButton(R.string.SET_D35_BUTTON1, null)
                        }.show()
                        return
                    }

                    // Owners still in registration, in settlement or waiting for communication
                    // show SET_D36, which has only a button with a null listener.
                    if (authorityNonNull.any {
                            it.authority == GpsDevice.Authority.Owner
                                    && (it.contractStatus == ContractStatus.Registration
                                    || it.contractStatus == ContractStatus.ContractedSettlementProcess
                                    || it.contractStatus == ContractStatus.CommunicationWaiting)
                        }) {
                        SelectionDialog((p.view as AccountSettingFragment).requireContext(), "SET_D36").apply {
                            setTitle(R.string.SET_D36_TITLE)
                            setMessage(R.string.SET_D36_MESSAGE)
                            setNegativeButton(R.string.SET_D36_BUTTON1, null)
                        }.show()
                        return
                    }


                    // Reached only when no owner is in an error or pending state. The positive
                    // button passes SettingsDeviceAction case 0 to DialogClickListener case 2, and
                    // that action opens the cancellation confirmation for this device.
                    ownerDevice?.let { device ->
                        val action = SettingsDeviceAction(0, p, device)
                        val view = p.view as AccountSettingFragment
                        SelectionDialog(view.requireContext(), "SET_D33").apply {
                            setTitle(R.string.SET_D33_TITLE)
                            setMessage(R.string.SET_D33_MESSAGE)
                            setPositiveButton(R.string.SET_D33_BUTTON2, DialogClickListener(2, view, action))
                            setNegativeButton(R.string.SET_D33_BUTTON1, null)
                        }.show()
                        return
                    }


                    // Reached only when no owner device matched any of the three checks, including
                    // when there is no owner device at all.
                    val navigator = p.navigator
                    val directions = ActionOnlyNavDirections(R.id.action_transition_to_delete_account)
                    navigator.settings.resumedNavigation(navigator.savedState, directions)
                }
            }
            3 -> {
                val p = fragment.presenter
                // The presenter's context starts the license screen, and the SET_S29_2 string is
                // passed as the "title" extra.
                val context = p.context
                val intent = Intent(context, OssLicensesMenuActivity::class.java)
                intent.putExtra("title", context.resources.getString(R.string.SET_S29_2))
                context.startActivity(intent)
            }
            4 -> {
                val p = fragment.presenter
                val navigator = p.navigator
                val directions = ActionOnlyNavDirections(R.id.action_transition_to_password_change)
                navigator.settings.resumedNavigation(navigator.savedState, directions)
            }
            5 -> {
                val p = fragment.presenter
                (p.view as BaseFragment).sendRequest(null)
                p.scope.launch(Dispatchers.IO) { FetchFaqListCoroutine(p).run() }
            }
            6 -> {
                val p = fragment.presenter
                // An implicit ACTION_VIEW intent, so the system picks whichever installed app
                // handles the URI.
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("https://links.example/LINK_TEMPLATE_ID/amzn")
                }
                p.context.startActivity(intent)
            }
            7 -> {
                val p = fragment.presenter
                // Cases 7 to 10 each open one fixed service page through AddressLookup.openUrl,
                // always with the flag false.
                AddressLookup.openUrl(p.context, "https://service.example/gps_terms", false)
            }
            8 -> {
                val p = fragment.presenter
                AddressLookup.openUrl(p.context, "https://service.example/gps_privacy_policy", false)
            }
            9 -> {
                val p = fragment.presenter
                AddressLookup.openUrl(p.context, "https://service.example/gps_network_terms", false)
            }
            10 -> {
                val p = fragment.presenter
                AddressLookup.openUrl(p.context, "https://service.example/gps_tokushoho", false)
            }
            11 -> {
                val p = fragment.presenter
                (p.view as BaseFragment).sendRequest(null)
                p.scope.launch(Dispatchers.IO) { FetchUsualFaqCoroutine(p).run() }
            }
            else -> {
                // Covers every caseIndex outside 0 to 11; the negative button is given a null
                // listener.
                SelectionDialog(fragment.requireContext(), "SET_D10").apply {
                    setTitle(R.string.SET_D10_1)
                    setPositiveButton(R.string.SET_D10_2, FragmentDialogClickListener(4, fragment))
                    setNegativeButton(R.string.SET_D10_3, null)
                }.show()
            }
        }
    }
}
