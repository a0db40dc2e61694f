/*
 * Acts as a Boolean callback whose kind picks the follow-up: kinds 0 and 1 navigate through the
 * router's saved state on true, and any other kind fetches the device on a background dispatcher
 * before payment info is shown.
 */
package fenvalio

import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ActionCallback(
    private val viewModel: FenvaLioPresenter,
    private val callback: () -> Unit,
    private val kind: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p: Boolean) {
        when (kind) {
            0 -> {
                if (p) {
                    with(viewModel.router) {
                        settings.resumedNavigation(savedState, FenvaLioFragmentDirections.actionTransitionToAccountSetting())
                    }
                }
                // The callback runs after any navigation, whether p was true or false.
                callback()
            }
            1 -> {
                if (p) {
                    with(viewModel.router) {
                        settings.resumedNavigation(savedState, FenvaLioFragmentDirections.actionTransitionToFriendReferralCode())
                    }
                }
                callback()
            }
            else -> {
                if (p) {
                    // On true the callback is not run here; PaymentInfoCallback receives it and
                    // runs it once its own result arrives.
                    val launchResult = PaymentInfoCallback(viewModel, callback)
                    viewModel.scope.launch(Dispatchers.Default) {
                        viewModel.fetchDevice(launchResult)
                    }
                } else {
                    callback()
                }
            }
        }
    }
}
