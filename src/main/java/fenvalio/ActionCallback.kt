package fenvalio

import ai.DefaultDispatcher
import an.CoroutineLauncher

/**
 * kind selects the branch: 0 opens account settings, 1 opens the friend referral code, and any
 * other value loads payment info.
 */
internal class ActionCallback(
    private val viewModel: FenvaLioPresenter,
    private val callback: () -> Unit,
    private val kind: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p: Boolean) {
        when (kind) {
            0 -> {
                // The transition happens only when p is true, but the callback runs in both cases.
                if (p) {
                    with(viewModel.navigator) {
                        onTransition(FenvaLioFragmentDirections.actionTransitionToAccountSetting())
                    }
                }
                callback()
            }
            1 -> {
                if (p) {
                    with(viewModel.navigator) {
                        onTransition(FenvaLioFragmentDirections.actionTransitionToFriendReferralCode())
                    }
                }
                callback()
            }
            else -> {
                // When p is true, the callback is not run here; PaymentInfoCallback runs it after
                // the launched load finishes.
                if (p) {
                    val launchResult = PaymentInfoCallback(viewModel, callback)
                    CoroutineLauncher.launch(
                        viewModel.scope,
                        DefaultDispatcher.dispatcher,
                        null,
                        LaunchBlock(viewModel, launchResult, null),
                        2
                    )
                } else {
                    callback()
                }
            }
        }
    }
}
