/*
 * Shows the delete screen for the spots of one device, whose id comes from the navigation
 * arguments and is kept in a fragment-scoped view model. The presenter is built in onViewCreated
 * from this fragment's lifecycle scope, itself as the view, a LocationRepository and an
 * OperationModeHolder tied to the lifecycle and nav controller. Each resume then reloads the spots
 * for the stored device id on the IO dispatcher. The trash item in the toolbar menu starts a
 * SpotDeleteAction.
 */
package jp.co.oblato.miteneGPS.function.set.s19

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.cylelix.LorbeVanDeleteFragmentArgs
import app.cylelix.LorbeVanDeleteFragmentViewModel
import app.cylelix.LorbeVanPresenter
import app.cylelix.LorbeVanView
import app.cylelix.SpotDeleteAction
import app.cylelix.fetchSpotsCoroutine

class LorbeVanDeleteFragment :
    BaseFragment(R.layout.fragment_set_s19_watching_spot_delete),
    LorbeVanView {
    lateinit var presenter: LorbeVanPresenter
    /**
     * The view model belongs to this fragment, so the device id set in onArguments outlives view
     * recreation.
     */
    val spotViewModel by viewModels<LorbeVanDeleteFragmentViewModel>()

    override fun onArguments(argument: Bundle) {
        // The id is stored on the view model so that onResume can read it later.
        spotViewModel.selectedDeviceId = LorbeVanDeleteFragmentArgs.fromBundle(argument).deviceId
    }

    override fun onResume() {
        super.onResume()
        // With no device id, nothing is fetched.
        spotViewModel.selectedDeviceId?.let {
            // This uses the presenter from onViewCreated, which the fragment lifecycle runs before
            // onResume. The IO dispatcher keeps the fetch off the main thread.
            presenter.scope.launch(Dispatchers.IO) { presenter.fetchSpotsCoroutine(it) }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter =
            LorbeVanPresenter(
                requireContext(),
                lifecycleScope,
                this,
                LocationRepository(),
                OperationModeHolder(
                    lifecycle,
                    findNavController(),
                ),
            )
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S19_2)
        }
    }

    override fun clearMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        super.clearMenu(menu, menuInflater)
        toolbar?.apply {
            menuInflater.inflate(R.menu.menu_trash, menu)
            // One listener handles every item in the menu, and returning true marks the click as
            // handled.
            setOnMenuItemClickListener {
                SpotDeleteAction(0, this@LorbeVanDeleteFragment).invoke()
                true
            }
        }
    }

    override fun isDeviceRegistration(): Boolean = true

    override fun clearFindViewByIdCache() {}
}
