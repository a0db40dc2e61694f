/*
 * Builds the credit card registration screen: a description with a tappable link in its middle, a
 * Stripe card input whose validity turns the done button on and off, and a done button that passes
 * the device, price plan and invite code from the view model to the presenter. Navigation
 * arguments reach the view model through onArguments, and the done button reads them later, so
 * pricePlan must be set by then. RegisterCardTask is a (Token?, Exception?) callback. On success
 * it runs the backend requests on the IO dispatcher and posts each outcome back to the main thread
 * through the fragment's lifecycleScope. On failure it shows a dialog and re-enables the button.
 */
package jp.co.oblato.miteneGPS.function.set.s28

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.stripe.android.view.CardInputWidget
import jp.co.oblato.miteneGPS.R
import creditcard.registration.CreditCardRegistrationFragmentArgs
import creditcard.registration.CreditCardRegistrationView
import creditcard.registration.FragmentLinkSpan
import creditcard.registration.RegistrationDependencies
import creditcard.registration.RegistrationViewModel
import app.device2.ShareData
import lorbevan.NavArgsReader
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.dialog.SelectionDialog
import app.network.ApiClient
import app.util.CoroutineUtils
import com.stripe.android.model.Token
import jp.co.oblato.miteneGPS.api.param.UpdateCustomerInfo
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ResponseChecker
import creditcard.registration.HandleResponseLambda
import creditcard.registration.SaveCardLambda
import creditcard.registration.ShowCardErrorDialogLambda
import creditcard.registration.ShowChargingDialogLambda

/**
 * S-28 クレジットカード登録画面
 */
class CreditCardRegistrationFragment : BaseFragment(R.layout.fragment_set_s28_credit_card_registration), CreditCardRegistrationView {

    companion object {
    }

    /**
     * Resolves through requireView on every access, so it throws IllegalStateException when no
     * view exists yet or the view has been destroyed.
     */
    private val rootView get() = this.requireView()
    /**
     * Assigned only in onViewCreated; the done button's listener needs it set first.
     */
    lateinit var presenter: RegistrationDependencies
    /**
     * Scoped to this fragment, it carries the navigation arguments from onArguments to the done
     * button, while deviceViewModel below is scoped to the activity.
     */
    val registrationViewModel: RegistrationViewModel by viewModels()
    private val deviceViewModel: ShareData by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt on each onViewCreated, so it holds the current view, this fragment's
        // lifecycleScope and a nav controller found from this fragment.
        presenter = RegistrationDependencies(
                requireContext(),
                this.lifecycleScope, this,
                DeviceRepository(),
                OperationModeHolder(getLifecycle(), NavHostFragment.findNavController(this))
        )

        // The description joins three strings, and only the middle one is clickable. The span
        // covers all of SET_S28_4_2, from 0 to its length. Appending the SpannableString moves
        // that span to where the piece lands, so after a 12-character first string it covers 12 to
        // 12 plus its length.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.SET_S28_4_1))
        val stringId: String = getString(R.string.SET_S28_4_2)
        val spannable = SpannableString(stringId)
        spannable.setSpan(
            FragmentLinkSpan(this, 0),
            0,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(spannable)
        spannableStringBuilder.append(getString(R.string.SET_S28_4_3))
        view.findViewById<TextView>(R.id.label_description).text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not pass taps to the FragmentLinkSpan.
        view.findViewById<TextView>(R.id.label_description).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<MaterialButton>(R.id.btn_done)?.setOnClickListener {
            // pricePlan!! throws NullPointerException if the arguments left it null; the device
            // and invite code are passed as they are.
            presenter.register(registrationViewModel.device, registrationViewModel.pricePlan!!, registrationViewModel.inviteCode)
        }

        // カード入力欄のプレースホルダーを設定
        view.findViewById<CardInputWidget>(R.id.input_card).setCardHint(getString(R.string.SET_S28_3_1))
        // Called as the card fields change, so the done button is enabled only while the whole
        // card is valid; invalidFields is not used.
        view.findViewById<CardInputWidget>(R.id.input_card).setCardValidCallback { isValid, invalidFields ->
            setDoneEnabled(isValid)
        }
    }

    // 完了ボタンの有効・無効化
    fun setDoneEnabled(isEnabled: Boolean) {
        // Reads through rootView, so it must run while the view exists; RegisterCardTask also
        // calls it after a failed token.
        rootView.findViewById<MaterialButton>(R.id.btn_done).isEnabled = isEnabled
    }

    override fun onArguments(savedInstanceState: Bundle) {
        // Copies each argument into the fragment-scoped view model, where the done button reads
        // them.
        val args: CreditCardRegistrationFragmentArgs = NavArgsReader.creditCardRegistrationArgs(savedInstanceState)
        registrationViewModel.device = args.device
        registrationViewModel.inviteCode = args.inviteCode
        registrationViewModel.isInviteCodeEnable = args.isInviteCodeEnable
        registrationViewModel.pricePlan = args.pricePlan
    }

    // 見出し欄の変更
    override fun resetToolbar() {
        super.resetToolbar()
        // With no toolbar the block is skipped and the header stays unchanged.
        toolbar?.run {
            setVisibility(View.VISIBLE)
            setTitle(R.string.SET_S28_2)
        }
    }
    override fun clearFindViewByIdCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * The card token's answer (the callback the done button hands Stripe through [TokenResultCallback]):
 * with a token, the card goes to the backend (UpdateCustomerInfo) and, for a device being contracted,
 * the contract starts (UpdateDeviceStatus3 with the plan and invite code); without one, the card
 * error dialog SET_D20. [device] is null when only the account's card changes (payment info's
 * button).
 */
class RegisterCardTask(
    private val dependencies: RegistrationDependencies,
    private val device: GpsDevice?,
    private val pricePlan: Int,
    private val inviteCode: String?,
    private val firstMonthFreeFlag: Int?,
) : (Token?, Exception?) -> Unit {

    override fun invoke(token: Token?, error: Exception?) {
        // The cast assumes dependencies.view is this fragment; any other view type throws
        // ClassCastException.
        val fragment = dependencies.view as CreditCardRegistrationFragment
        // Only a token without an error counts as success; a token that comes with an error takes
        // the dialog path.
        if (token != null && error == null) {
            // The requests run on the IO dispatcher, so invoke returns at once.
            dependencies.scope.launch(Dispatchers.IO) { register(fragment, token) }
            return
        }
        SelectionDialog(fragment.requireContext(), "SET_D20")
            .setMessage(R.string.SET_D20_MESSAGE)
            .setPositiveButton(R.string.SET_D20_BUTTON1)
            .build()
        // After the dialog the screen state is cleared and the done button enabled again, so the
        // card can be entered again.
        fragment.clearState()
        fragment.setDoneEnabled(true)
    }

    private suspend fun register(fragment: CreditCardRegistrationFragment, token: Token) {
        // A null result is handled like a failed response.
        val customer = CoroutineUtils.awaitResponse(
            ApiClient.api.updateCustomerInfo(UpdateCustomerInfo.Request(token.id))
        )
        if (customer == null || !ResponseChecker.isSuccessful(customer)) {
            // the backend's card error (the card can't be charged) has its own dialog, SET_D23
            onMain(fragment, if (customer?.body()?.error == CARD_ERROR) ShowCardErrorDialogLambda(dependencies, null)
                else HandleResponseLambda(dependencies, customer, null))
            return
        }
        // With no device, only the card is saved and no contract request is sent.
        if (device == null) {
            onMain(fragment, SaveCardLambda(fragment.viewModel, token, dependencies, null))
            return
        }
        // Sent only after the card update has succeeded, carrying the device id, the
        // free-first-month flag, the invite code and the plan.
        val status = CoroutineUtils.awaitResponse(
            ApiClient.api.updateDeviceStatusWithInviteCode(
                UpdateDeviceStatus.RequestWithInviteCode(device.deviceId, firstMonthFreeFlag, inviteCode, pricePlan)
            )
        )
        val body = status?.body()
        // A missing body counts as failure because contractStatus is read from it below.
        if (status == null || body == null || !ResponseChecker.isSuccessful(status)) {
            onMain(fragment, HandleResponseLambda(dependencies, status, null))
            return
        }
        // contractStatus indexes ContractStatus.values(), so 0 picks the first constant and 1 the
        // second; a value outside the enum's range throws ArrayIndexOutOfBoundsException.
        DeviceRepository.applyCreditCardPayment(
            device.deviceId, app.geofence.ContractStatus.values()[body.contractStatus], pricePlan
        )
        // The payment type and card details (last four digits, expiry year and month) are cached
        // only when the token carries a card.
        token.card?.let { card ->
            fragment.viewModel.userInfo?.setPayTypeValue(GpsDevice.PayType.CreditCard.ordinal)
            fragment.viewModel.userInfo?.cardInfo = jp.co.oblato.miteneGPS.api.param.UserInfo.Response.CardInfo(
                card.last4, card.expYear, card.expMonth
            )
        }
        // Each path through register ends in one onMain call, so all UI work happens on the main
        // thread.
        onMain(fragment, ShowChargingDialogLambda(fragment.viewModel, dependencies, null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun onMain(fragment: BaseFragment, block: Any) {
        // The block runs as the coroutine body in the fragment's lifecycleScope on the main
        // dispatcher, so it is cancelled when that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The backend's error code for a card it can't charge (a guess: the code names none). */
        const val CARD_ERROR = 402
    }
}
