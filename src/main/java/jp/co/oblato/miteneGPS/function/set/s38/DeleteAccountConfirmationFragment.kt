package jp.co.oblato.miteneGPS.function.set.s38

import app.settings.deleteaccount.DeleteAccountArgs
import app.settings.deleteaccount.DeleteAccountClickListener
import accountdeletion.DeleteAccountConfirmationView
import app.settings.deleteaccount.DeleteAccountContext
import app.settings.deleteaccount.DeleteAccountDefaults
import accountdeletion.DeleteAccountDestination
import app.settings.deleteaccount.DeleteAccountViewModel
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.p_2
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import creditcard.registration.FragmentLinkSpan
import dates.toDate
import dispatch.ActionDispatcher
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s38_delete_account_confirmation.*
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import scopes.FragmentScopes
import shared.ShareData
import lorbevan.NavArgsReader
import java.text.SimpleDateFormat

/**
 * Shows the result of a deletion request, with device deletion dates and a restoration link; the
 * title and wording depend on viewModel.confirmed.
 */
class DeleteAccountConfirmationFragment :
    BaseFragment(R.layout.fragment_set_s38_delete_account_confirmation), DeleteAccountConfirmationView {

    private val viewModel: DeleteAccountViewModel by viewModels()

    private lateinit var presenter: DeleteAccountContext

    override fun onArguments(args: Bundle?) {

        // Arguments are copied into the fragment-scoped view model, so onViewCreated reads them
        // from there rather than from the Bundle.
        val navArgs: DeleteAccountArgs = NavArgsReader.read(args)

        viewModel.apply {
            this.response = navArgs.deviceList
            this.confirmed = navArgs.isFromDeleteAccount
        }
    }

    /**
     * The delegate is local to init and lazy, so no ShareData instance is created here unless it
     * is read.
     */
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
            OperationModeHolder(lifecycle, FragmentScopes.from(this))
        )

        // Registered below with viewLifecycleOwner, so the back handler is dropped when the view
        // is destroyed and is not stacked on recreation.
        val callback = p_2(this, 4)

        // Only an explicit true selects the S38 wording; null and false both fall back to S39.
        label_comp.text = getString(
            if (viewModel.confirmed == true)
                R.string.SET_S38_2
            else
                R.string.SET_S39_2
        )

        // A null response, null list or empty list all hide the device dates and restoration text
        // together.
        val visibility =
            if (viewModel.response?.deleteDeviceList.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

        if (visibility == View.VISIBLE) {

            // Each device prepends a newline, so the text starts with a blank line; two devices
            // give "\nA\nB".
            var deviceString = ""

            viewModel.response?.deleteDeviceList?.forEach { device ->

                val deleteDateText =
                    device.deleteDate.toDate()?.let { SimpleDateFormat("y年M月d日").format(it) }
                        ?: device.deleteDate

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

        val restoration = SpannableStringBuilder().apply {

            append(getString(R.string.SET_S38_4_1))

            append(
                SpannableString(getString(R.string.SET_S38_4_2)).apply {
                    // The link span covers only the middle string; SPAN_INCLUSIVE_EXCLUSIVE stops
                    // text appended after it from joining the link.
                    setSpan(
                        FragmentLinkSpan(this@DeleteAccountConfirmationFragment, 1),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )

            append(getString(R.string.SET_S38_4_3))
        }

        label_restoration.text = restoration
        // Without LinkMovementMethod the span is drawn but taps on it do nothing.
        label_restoration.movementMethod = LinkMovementMethod.getInstance()

        btn_close.setOnClickListener(
            DeleteAccountClickListener(this@DeleteAccountConfirmationFragment, 1))

        val onBackPressedCallback = requireActivity().onBackPressedDispatcher
        val currentOwner = viewLifecycleOwner

        onBackPressedCallback.addCallback(currentOwner, callback)
    }

    override fun resetToolbar() {
        super.resetToolbar()

        val toolbar: Toolbar = getToolbar() ?: return

        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(
                if (viewModel.confirmed == true)
                    R.string.SET_S38_1
                else
                    R.string.SET_S39_1
            )

            setOnClickListener(
                DeleteAccountClickListener(this@DeleteAccountConfirmationFragment, 0)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A confirmed request jumps straight to the destination; otherwise it dispatches the default
     * directions through the mode holder's lifecycle and controller.
     */
    fun submitDeletion() {

        if (viewModel.confirmed == true) {
            (presenter.view as BaseFragment).jump(DeleteAccountDestination)
        } else {
            val holder = presenter.modeHolder
            ActionDispatcher.dispatch(
                holder.lifecycle,
                holder.controller,
                DeleteAccountDefaults.defaultOptions.directions()
            )
        }
    }
}
