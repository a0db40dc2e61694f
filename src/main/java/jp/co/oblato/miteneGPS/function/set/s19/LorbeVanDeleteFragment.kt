package jp.co.oblato.miteneGPS.function.set.s19

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import scope.FragmentScopes
import shared.ShareData
import app.spotlist.DialogTag
import cylelix.HistoryAction
import cylelix.MessageActions
import cylelix.LorbeVanDeleteView

class LorbeVanDeleteFragment :
    BaseFragment(R.layout.fragment_set_s19_watching_spot_delete),
    LorbeVanDeleteView {
    lateinit var presenter: MessageActions
    private val spotViewModel by viewModels<HistoryAction>()
    private val sharedViewModel by activityViewModels<ShareData>()

    override fun onArguments(argument: Bundle) {
        // Stored on the fragment-scoped view model so the id outlives view recreation while this
        // fragment instance lives.
        spotViewModel.spotId = DialogTag.from(argument).spotId
    }

    override fun onResume() {
        super.onResume()
        spotViewModel.spotId?.let {
            // Runs on every resume so the spot is reloaded after returning to this screen; nothing
            // is fetched when no spot id was passed in the arguments.
            presenter.scope.launch(Dispatchers.IO) { presenter.fetchSpot(it.toLong()) }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Built here, after the view exists, so onResume and the trash menu listener rely on
        // onViewCreated having run first; touching presenter earlier throws because it is
        // lateinit.
        presenter =
            MessageActions(
                requireContext(),
                lifecycleScope,
                this,
                LocationRepository(),
                OperationModeHolder(
                    lifecycle,
                    FragmentScopes.from(this),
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
            // Returning true marks the click as consumed; every item in the toolbar menu triggers
            // the trash action.
            setOnMenuItemClickListener {
                presenter.onTrashClick()
                true
            }
        }
    }

    override val isDeviceRegistration: Boolean = true
}
