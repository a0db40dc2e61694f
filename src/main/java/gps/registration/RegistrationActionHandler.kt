package gps.registration

import app.sync.AddressLookup
import jp.co.oblato.miteneGPS.function.set.s02.GpsDeviceRegistrationFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import java.util.Date

/**
 * Index 0 opens the help article; any other index starts sharing the follower code,
 * passing the code only while it has not expired yet.
 */
class RegistrationActionHandler(
    private val fragment: GpsDeviceRegistrationFragment,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (this.index) {
            0 -> AddressLookup.openUrl(
                fragment.presenter.context,
                "https://help.example/hc/ja/articles/900004059486",
                false
            )
            else -> {
                val presenter = fragment.presenter
                // An expired or missing authentication code is passed as null rather than as a
                // stale code.
                presenter.settingsStore.settings.resumedNavigation(
                    presenter.settingsStore.savedState,
                    gps.registration.ActionTransitionToFollowerCodeSharing(
                        fragment.viewModel4.followerCode
                            .takeIf { it != null && it.expiresAt > Date() }
                            ?.code
                    )
                )
            }
        }
    }
}
