/*
 * Builds the login presenter each time the view is created and copies the sign-up mail address, if
 * any, from the activity's shared view model into it. It then starts the login check in a
 * coroutine with the push payload. The shared view model is the one MainActivity fills from the
 * launch intent.
 */
package jp.co.oblato.miteneGPS.function.ent.s01

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dallelor.DalleLorPresenter
import app.dallelor.LoginMode
import app.dallelor.PushPayloadViewModel
import app.dallelor.checkLoginAndNavigate
import app.fragment.BaseFragment
import app.settings.operationmode.OperationModeHolder
import jp.co.oblato.miteneGPS.R
import kotlinx.coroutines.launch

/**
 * ENT-S01 splash: shown at start, then goes on to the map top when logged in, else to the
 * registration top (see [checkLoginAndNavigate]).
 */
class SplashFragment : BaseFragment(R.layout.fragment_ent_s01_splash) {

    lateinit var presenter: DalleLorPresenter

    private val pushPayloadViewModel: PushPayloadViewModel by activityViewModels()

    /**
     * Left empty because this screen keeps no view cache.
     */
    override fun clearFindViewByIdCache() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = DalleLorPresenter(
            requireContext(),
            lifecycleScope,
            OperationModeHolder(lifecycle, findNavController())
        )
        // Only a sign-up mail link switches the presenter to Gps login mode and gives it the
        // address; otherwise the presenter keeps its defaults.
        pushPayloadViewModel.mailAddress?.let {
            presenter.loginMode = LoginMode.Gps
            presenter.mailAddress = it
        }
        // Launched after the presenter is configured, so the address is in place before the check
        // runs. Each recreated view launches the check again.
        lifecycleScope.launch {
            presenter.checkLoginAndNavigate(pushPayloadViewModel.payload, viewModel)
        }
    }
}
