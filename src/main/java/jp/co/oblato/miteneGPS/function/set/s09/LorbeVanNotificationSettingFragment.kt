/*
 * Lists the spot notification entries of one channel of a device's notification settings and sends
 * each change to a NotificationSettingPresenter. onArguments stores the device id, the settings
 * response and the isMail flag in the view model. onViewCreated builds the presenter, picks
 * response.mail.spots or response.push.spots by that flag, and gives the list to a
 * TortaTecAdapter. The adapter's listener reports a changed spot together with the device id and
 * the whole response. A help button opens the spot area detail screen.
 */
package jp.co.oblato.miteneGPS.function.set.s09

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import app.device.DeviceRepository

import app.fragment.BaseFragment

import jp.co.oblato.miteneGPS.R

import navargs.toWatchingSpotNotificationSettingArgs

import app.notifysetting.NotificationSettingPresenter
import app.notifysetting.onTortaTecChanged
import app.notifysetting.NotificationSettingView
import app.notifysetting.NotificationSettingViewModel

import app.tortatec.TortaTecAdapter

class LorbeVanNotificationSettingFragment :
    BaseFragment(R.layout.fragment_set_s09_watching_spot_notification_setting), NotificationSettingView {

    /**
     * Fills the view model that onViewCreated reads; isMail decides which spot list the screen
     * shows.
     */
    override fun onArguments(bundle: Bundle) {
        val args = bundle.toWatchingSpotNotificationSettingArgs()
        settingViewModel.deviceId = args.deviceId
        settingViewModel.notificationSetting = args.notificationSetting
        settingViewModel.isMail = args.isMail
    }

    private val settingViewModel: NotificationSettingViewModel by viewModels()

    /**
     * Assigned in onViewCreated. The adapter listeners that call it are created only after that
     * assignment.
     */
    lateinit var presenter: NotificationSettingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val scope = lifecycleScope
        val deviceRepository = DeviceRepository()
        // Only the lookup matters here: it throws when no NavController is attached.
        findNavController()
        presenter = NotificationSettingPresenter(
            context = context,
            scope = scope,
            view = this,
            deviceRepository = deviceRepository,
            webRepository = DeviceRepository(),
        )

        // The layout manager is set before the early returns, so the list is laid out even when it
        // gets no adapter.
        requireView().findViewById<RecyclerView>(R.id.list_spot).run {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // A missing id or missing settings ends setup here: the list stays empty and the help
        // button below gets no click listener.
        val deviceId = settingViewModel.deviceId ?: return
        val response = settingViewModel.notificationSetting ?: return
        if (settingViewModel.isMail) {
            // A null spot list leaves the RecyclerView without an adapter, so nothing is shown.
            response.mail.spots?.let { tortaTec ->
                requireView().findViewById<RecyclerView>(R.id.list_spot).adapter =
                    TortaTecAdapter(
                        context = requireContext(),
                        scope = lifecycleScope,
                        tortaTec = tortaTec,
                    ).apply {
                        // Each change passes the same response object with isMail = true, so the
                        // presenter is told the change is on the mail channel.
                        listener = { spot ->
                            presenter.onTortaTecChanged(deviceId, response, spot, isMail = true)
                        }
                    }
            }
        } else {
            response.push.spots?.let { tortaTec ->
                requireView().findViewById<RecyclerView>(R.id.list_spot).adapter =
                    TortaTecAdapter(
                        context = requireContext(),
                        scope = lifecycleScope,
                        tortaTec = tortaTec,
                    ).apply {
                        // Same as the mail branch, but for push spots with isMail = false.
                        listener = { spot ->
                            presenter.onTortaTecChanged(deviceId, response, spot, isMail = false)
                        }
                    }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_spot_area_help).run {
            setOnClickListener {
                // Navigates from the current destination to the spot area detail screen by its nav
                // graph id.
                findNavController().navigate(R.id.spot_area_detail_fragment)
            }
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    /**
     * Shows the toolbar with this screen's title. The block is skipped when the base class has no
     * toolbar.
     */
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.run {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S09_2)
        }
    }
}
