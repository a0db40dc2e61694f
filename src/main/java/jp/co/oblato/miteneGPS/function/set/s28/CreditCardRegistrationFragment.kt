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
import ch.ShareData
import lorbevan.NavArgsReader
import app.device.DeviceRepository
import og.DeviceActionHandler
import vm.FragmentScopes
import app.fragment.BaseFragment

/**
 * S-28 クレジットカード登録画面
 */
class CreditCardRegistrationFragment : BaseFragment(R.layout.fragment_set_s28_credit_card_registration), CreditCardRegistrationView {

    companion object {
    }

    /**
     * Resolves the view on each access, so reading it before onCreateView or after onDestroyView
     * throws IllegalStateException.
     */
    private val rootView get() = this.requireView()
    lateinit var presenter: RegistrationDependencies
    val viewModel: RegistrationViewModel by viewModels()
    private val deviceViewModel: ShareData by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt on every view creation so it is bound to this view's lifecycleScope and is never
        // reused across view recreations.
        presenter = RegistrationDependencies(
                requireContext(),
                this.lifecycleScope, this,
                DeviceRepository(),
                DeviceActionHandler(getLifecycle(), FragmentScopes.from(this))
        )

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.SET_S28_4_1))
        val stringId: String = getString(R.string.SET_S28_4_2)
        // Only this middle text becomes a link; the text before and after it stays plain.
        val spannable = SpannableString(stringId)
        // The span covers the whole middle string, from 0 to its length, so any tap on it triggers
        // the link.
        spannable.setSpan(
            FragmentLinkSpan(this, 0),
            0,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(spannable)
        spannableStringBuilder.append(getString(R.string.SET_S28_4_3))
        view.findViewById<TextView>(R.id.label_description).text = spannableStringBuilder
        // Without LinkMovementMethod the TextView ignores taps on the span and the link never
        // fires.
        view.findViewById<TextView>(R.id.label_description).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<MaterialButton>(R.id.btn_done)?.setOnClickListener {
            // Throws if onArguments has not filled device and pricePlan; inviteCode may be null
            // and is passed as is.
            presenter.register(viewModel.device!!, viewModel.pricePlan!!, viewModel.inviteCode)
        }

        // カード入力欄のプレースホルダーを設定
        view.findViewById<CardInputWidget>(R.id.input_card).setCardHint(getString(R.string.SET_S28_3_1))
        // The done button tracks the card widget's validity, so register is only reachable while
        // the card input is valid.
        view.findViewById<CardInputWidget>(R.id.input_card).setCardValidCallback { isValid, invalidFields ->
            setDoneEnabled(isValid)
        }
    }

    // 完了ボタンの有効・無効化
    fun setDoneEnabled(isEnabled: Boolean) {
        rootView.findViewById<MaterialButton>(R.id.btn_done).isEnabled = isEnabled
    }

    override fun onArguments(savedInstanceState: Bundle?) {
        // Copies the navigation arguments into the view model so they survive view recreation.
        val args: CreditCardRegistrationFragmentArgs = NavArgsReader.creditCardRegistrationArgs(savedInstanceState)
        viewModel.device = args.device
        viewModel.inviteCode = args.inviteCode
        viewModel.isInviteCodeEnable = args.isInviteCodeEnable
        viewModel.pricePlan = args.pricePlan
    }

    // 見出し欄の変更
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.run {
            setVisibility(View.VISIBLE)
            setTitle(R.string.SET_S28_2)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
