/*
 * Lets the user choose whether weak Wi-Fi is excluded for one device, and sends that choice to the
 * device. The arguments put the device id and the current choice into the view model, and
 * onViewCreated shows that choice without animation. Each tap goes through onExclusionChanged,
 * which switches the buttons at once and then sends the update through the presenter. When the
 * result arrives, the buttons either keep the new choice or go back to the earlier one; on success
 * the choice is also handed to the previous back-stack entry.
 */
package jp.co.oblato.miteneGPS.function.set.s32

import app.fenretec.FenreTecPresenter
import app.fenretec.FenreTecView
import app.fenretec.FenreTecViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.device.DeviceRepository
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.android.synthetic.main.fragment_set_s32_adjust_location_accuracy.*
import app.fenretec.FenreTecFragmentArgs
import app.fenretec.updateWeakWifiExclusion
import androidx.navigation.fragment.findNavController as navController
import app.device2.ShareData

class AdjustLocationAccuracyFragment :
    BaseFragment(R.layout.fragment_set_s32_adjust_location_accuracy), FenreTecView {
    /**
     * Assigned in onViewCreated; the click handlers use it, so no tap can reach it before then.
     */
    lateinit var presenter: FenreTecPresenter
    private val stateModel by viewModels<FenreTecViewModel>()
    /**
     * Scoped to the activity rather than this fragment, and passed to every update so the
     * presenter can share the result with other screens.
     */
    private val shareDataModel by activityViewModels<ShareData>()

    /**
     * Writes the choice into stateModel before the buttons, so the model and the UI always agree;
     * a null choice leaves both buttons unchecked.
     */
    private fun updateExclusionButtons(
        exclusion: GpsDevice.WeakWifiExclusion?,
        animate: Boolean
    ) {
        stateModel.weakWifiExclusion = exclusion

        img_not_exclude_checked.isChecked =
            exclusion == GpsDevice.WeakWifiExclusion.NotExclude
        img_exclude_checked.isChecked =
            exclusion == GpsDevice.WeakWifiExclusion.Exclude

        // Skips the check transition so that a restored choice appears at once instead of
        // animating in.
        if (!animate) {
            img_not_exclude_checked.jumpDrawablesToCurrentState()
            img_exclude_checked.jumpDrawablesToCurrentState()
        }
    }

    override fun onArguments(args: Bundle) {
        val typedArgs = FenreTecFragmentArgs.fromBundle(args)
        stateModel.deviceId = typedArgs.deviceId
        stateModel.weakWifiExclusion = typedArgs.weakWifiExclusion
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val scope = lifecycleScope
        val deviceRepository = DeviceRepository()
        // Looked up for its side effect only; the result is not used here.
        navController()

        presenter = FenreTecPresenter(
            context,
            scope,
            this,
            deviceRepository,
            DeviceRepository(),
        )

        // Only a non-null choice is drawn; with none, both buttons keep their layout state.
        stateModel.weakWifiExclusion?.let {
            updateExclusionButtons(it, animate = false)
        }

        btn_not_exclude.setOnClickListener {
            onExclusionChanged(GpsDevice.WeakWifiExclusion.NotExclude)
        }

        btn_exclude.setOnClickListener {
            onExclusionChanged(GpsDevice.WeakWifiExclusion.Exclude)
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            isVisible = true
            setTitle(R.string.SET_S32_2)
        }
    }

    private fun onExclusionChanged(exclusion: GpsDevice.WeakWifiExclusion) {
        // Tapping the option that is already selected sends no request and redraws nothing.
        if (stateModel.weakWifiExclusion == exclusion) {
            return
        }
        // The stored choice, possibly none, is kept before the UI switches and becomes the
        // rollback target if the update fails.
        val previous = stateModel.weakWifiExclusion
        updateExclusionButtons(exclusion, animate = true)
        // With no device id, the buttons and stateModel already hold the new choice but no update
        // is sent.
        val deviceId = stateModel.deviceId ?: return
        // On failure, previous is restored, and if it was null both buttons clear. Only on success
        // does the back-stack entry get the Boolean, which is true just for Exclude and false for
        // NotExclude.
        presenter.updateWeakWifiExclusion(
            deviceId,
            exclusion,
            shareDataModel,
        ) { succeeded ->
            updateExclusionButtons(if (succeeded) exclusion else previous, animate = true)
            // The screen before (the settings hub, the detail, the weak Wi-Fi hint) takes the new choice.
            if (succeeded) navController().previousBackStackEntry?.savedStateHandle?.set("weak_wifi_exclusion", exclusion == GpsDevice.WeakWifiExclusion.Exclude)
        }
    }

    override fun clearFindViewByIdCache() {}

    companion object {
        const val initialFlag = 0x00

        /** [onExclusionChanged] for the screen's click lambdas (app.fenretec). */
        @JvmStatic
        fun onExclusionChanged(fragment: AdjustLocationAccuracyFragment, exclusion: GpsDevice.WeakWifiExclusion) =
            fragment.onExclusionChanged(exclusion)
    }
}
