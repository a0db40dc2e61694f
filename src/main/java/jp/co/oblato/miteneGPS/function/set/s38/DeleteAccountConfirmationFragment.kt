/*
 * onArguments copies the navigation arguments into a fragment-scoped DeleteAccountViewModel.
 * onViewCreated and resetToolbar later read confirmed and response from that model to pick texts
 * and to show or hide the device list. onViewCreated also builds a DeleteAccountContext presenter
 * and registers a back-press callback. That callback calls submitDeletion, which reads the
 * presenter, so the presenter must be assigned before back can be handled. If onArguments leaves
 * confirmed null, every check treats it as not confirmed and the S39 strings are used.
 */
package jp.co.oblato.miteneGPS.function.set.s38

import app.settings.deleteaccount.DeleteAccountArgs
import app.settings.deleteaccount.DeleteAccountClickListener
import app.settings.deleteaccount.DeleteAccountView
import app.settings.deleteaccount.DeleteAccountContext
import app.settings.deleteaccount.DeleteAccountViewModel
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import android.text.style.ClickableSpan
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.settings.deleteaccount.ContactSupportLambda
import com.bumptech.glide.e_2
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s38_delete_account_confirmation.*
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.device2.ShareData
import java.text.SimpleDateFormat

/**
 * Shows the result of a deletion request, with device deletion dates and a restoration link; the
 * title and wording depend on deleteViewModel.confirmed.
 */
class DeleteAccountConfirmationFragment :
    BaseFragment(R.layout.fragment_set_s38_delete_account_confirmation), DeleteAccountView {

    private val deleteViewModel: DeleteAccountViewModel by viewModels()

    lateinit var presenter: DeleteAccountContext

    override fun onArguments(args: Bundle) {

        val navArgs: DeleteAccountArgs = DeleteAccountArgs.fromBundle(args)

        // The model comes from viewModels(), so these values belong to this fragment and outlive a
        // configuration change of its view.
        deleteViewModel.apply {
            this.response = navArgs.deviceList
            this.confirmed = navArgs.isFromDeleteAccount
        }
    }

    init {
        // SharedViewModel instance into the Activity scope
        val sharedViewModel: ShareData by activityViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = requireContext()
        val scope = lifecycleScope
        val config = LocationRepository()

        presenter = DeleteAccountContext(
            context,
            scope,
            this,
            config,
            OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
        )

        // The callback is created enabled, so system back no longer pops the back stack and goes
        // to submitDeletion instead.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = submitDeletion()
        }

        // confirmed is a nullable Boolean, and only true selects S38; false or null select S39.
        label_comp.text = getString(
            if (deleteViewModel.confirmed == true)
                R.string.SET_S38_2
            else
                R.string.SET_S39_2
        )

        // isNullOrEmpty covers a null response, a null list and an empty list, and each gives
        // GONE. Both labels share this visibility.
        val visibility =
            if (deleteViewModel.response?.deleteDeviceList.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

        if (visibility == View.VISIBLE) {

            // Each entry is appended after a newline, so the result starts with one. For two
            // devices A and B it reads "\nA-line\nB-line".
            var deviceString = ""

            // The date is reformatted with pattern y年M月d日, with no zero padding for month or day.
            // When the parse result is null, the raw deleteDate string is shown unchanged.
            deleteViewModel.response?.deleteDeviceList?.forEach { device ->

                val deleteDateText =
                    e_2.parseDate(device.deleteDate)?.let { SimpleDateFormat("y年M月d日").format(it) }
                        ?: device.deleteDate

                // SET_S38_3 is formatted with the device id first and the date text second.
                val deviceInfo = "${deviceString}\n${
                    getString(
                        R.string.SET_S38_3,
                        device.gpsDeviceId,
                        deleteDateText
                    )
                }"

                deviceString = deviceInfo
            }

            label_device_delete_date.text = deviceString
        }

        label_device_delete_date.visibility = visibility
        label_restoration.visibility = visibility

        // The text is built as prefix, linked middle and suffix, so only the SET_S38_4_2 part
        // responds to taps.
        val restoration = SpannableStringBuilder().apply {

            append(getString(R.string.SET_S38_4_1))

            append(
                SpannableString(getString(R.string.SET_S38_4_2)).apply {
                    // The link span covers only the middle string; SPAN_INCLUSIVE_EXCLUSIVE stops
                    // text appended after it from joining the link.
                    // creditcard.registration.FragmentLinkSpan kind 1 (that class serves the card and
                    // history screens too): the link writes to support.
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ContactSupportLambda(0, this@DeleteAccountConfirmationFragment).invoke()
                            }
                        },
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )

            append(getString(R.string.SET_S38_4_3))
        }

        label_restoration.text = restoration
        // Without LinkMovementMethod, the ClickableSpan is still drawn but its onClick never
        // fires.
        label_restoration.movementMethod = LinkMovementMethod.getInstance()

        // The close button and the toolbar share DeleteAccountClickListener. This one passes 1 and
        // the toolbar passes 0.
        btn_close.setOnClickListener(
            DeleteAccountClickListener(this@DeleteAccountConfirmationFragment, 1))

        val onBackPressedCallback = requireActivity().onBackPressedDispatcher
        val currentOwner = viewLifecycleOwner

        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second one.
        onBackPressedCallback.addCallback(currentOwner, callback)
    }

    override fun resetToolbar() {
        super.resetToolbar()

        // With no toolbar the method returns, leaving the title and the click listener unset.
        val toolbar: Toolbar = this.toolbar ?: return

        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(
                if (deleteViewModel.confirmed == true)
                    R.string.SET_S38_1
                else
                    R.string.SET_S39_1
            )

            // The listener is set on the whole toolbar view, not on a menu item or the navigation
            // icon.
            setOnClickListener(
                DeleteAccountClickListener(this@DeleteAccountConfirmationFragment, 0)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** No views are cached on this screen. */
    override fun clearFindViewByIdCache() {}

    /**
     * Called from the back-press callback, which is registered only after presenter is assigned in
     * onViewCreated. A confirmed deletion restarts through toLaunch, and any other state navigates
     * back.
     */
    fun submitDeletion() {

        if (deleteViewModel.confirmed == true) {
            // DeleteAccountDestination: the app starts over (the launch graph's registration top).
            (presenter.view as BaseFragment).toLaunch {}
        } else {
            // The holder's settings and savedState drive resumedNavigation with the action to the
            // GPS top destination.
            val holder = presenter.state
            // DeleteAccountDefaults.defaultOptions.directions(): back to the map top.
            holder.settings.resumedNavigation(
                holder.savedState,
                ActionOnlyNavDirections(R.id.action_transition_to_gps_top)
            )
        }
    }
}
