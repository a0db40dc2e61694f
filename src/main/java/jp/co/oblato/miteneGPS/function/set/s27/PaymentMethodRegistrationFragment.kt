/*
 * Shows a device subscription's billing screen: the monthly fee, its tax and total, either the
 * payment method on file or a choice of card or carrier billing, and a friend referral code
 * section backed by a bottom sheet for entering a code. onArguments copies the navigation
 * arguments and the activity-scoped user info into the fragment-scoped view model. onViewCreated
 * then reads that model to set every label, visibility and click listener. Button presses go to
 * PriceClickListener or ButtonClickListener, each given this fragment and a number. The referral
 * sheet is built near the end of onViewCreated, so onStart, updateViews and resetReferralCodeViews
 * need it to have run first.
 */
package jp.co.oblato.miteneGPS.function.set.s27

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.fragment.BaseFragment
import app.payment.carrier.ButtonClickListener
import app.payment.carrier.PaymentRegistrationPresenter
import app.payment.carrier.PaymentSelectAction
import app.payment.carrier.PriceClickListener
import app.payment.carrier.RegistrationView
import app.payment.carrier.RegistrationViewModel
import app.payment.carrier.SheetSlideListener
import app.device2.ShareData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import payment.CardExpiry as CardInfo
import lorbevan.NavArgsReader
import java.math.BigDecimal
import java.util.Date

/**
 * Fills the layout given to BaseFragment and acts as the RegistrationView handed to its own
 * presenter.
 */
class PaymentMethodRegistrationFragment :
    BaseFragment(R.layout.fragment_set_s27_payment_method_registration), RegistrationView {
    /**
     * DEFAULT_INDEX (0) is passed to the SheetSlideListener, to the PriceClickListener of
     * btn_regist_card_info and to the ButtonClickListener of the docomo button.
     */
    companion object {
        /** 定数：インデックス 0  */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment, while userInfoViewModel below is shared with the hosting activity;
     * onArguments copies the user info from the shared one into this one.
     */
    val paymentViewModel: RegistrationViewModel by viewModels()
    private lateinit var referralCodeInputLayout: TextInputLayout
    private lateinit var referralCodeInput: TextInputEditText
    private lateinit var registerCodeButton: MaterialButton
    private lateinit var modalSheetView: View
    private lateinit var referralCodeDialog: BottomSheetDialog
    private val userInfoViewModel: ShareData by activityViewModels()
    /**
     * Created once per fragment and added to the behavior of each referral sheet that
     * onViewCreated builds.
     */
    private val dismissListener = SheetSlideListener(DEFAULT_INDEX)
    /**
     * Built on first access, with this fragment as its view.
     */
    val lazyState: PaymentRegistrationPresenter by lazy { PaymentRegistrationPresenter(this) }
    /** The presenter, the referral code sheet and its views under the names the click listener and the frames read. */
    val presenter: PaymentRegistrationPresenter get() = lazyState
    /**
     * These read lateinit fields, so reading them before onViewCreated has built the sheet throws
     * UninitializedPropertyAccessException.
     */
    val dialog: BottomSheetDialog get() = referralCodeDialog
    val inputLayout: TextInputLayout get() = referralCodeInputLayout
    val inputText: TextInputEditText get() = referralCodeInput
    val btnCode: MaterialButton get() = registerCodeButton
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Looks a view up in the fragment's current view once and keeps it by id, so later calls skip
     * findViewById.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return leaves the lambda and the function together, so a missing view
            // or a missing view hierarchy yields null and nothing is stored for that id.
            view?.findViewById(id) ?: return null
        }
    }

    override fun clearFindViewByIdCache() {
    }

    /** Redraws the referral code section after the code check (the choice onViewCreated makes last). */
    fun updateViews() {
        // A code counts as applied only when isInviteCodeEnable is exactly 1 and inviteCode has
        // text. Otherwise showReferralCodeMaybe may show the sheet again.
        if (paymentViewModel.isInviteCodeEnable == 1 && paymentViewModel.inviteCode.isNotEmpty()) {
            showReferralCodeAdapted()
        } else {
            showReferralCodeMaybe()
        }
    }

    /**
     * Runs with the navigation bundle. The pricePlan argument is stored in isInviteCodeEnableInt,
     * which onViewCreated uses to pick the fee and the usage title.
     */
    override fun onArguments(bundle: Bundle) {
        val args = NavArgsReader.fromBundle(bundle)
        paymentViewModel.device = args.device
        paymentViewModel.subscriptionItemInfoData = args.subscriptionItemInfoData
        paymentViewModel.userInfo = userInfoViewModel.userInfo
        paymentViewModel.isInviteCodeEnableInt = args.pricePlan
    }

    /**
     * The sheet's register button stays enabled only while the code field holds text. onStart
     * follows onViewCreated, so referralCodeInput has been set by then.
     */
    override fun onStart() {
        referralCodeInput.addTextChangedListener(afterTextChanged = {
            registerCodeButton.isEnabled = !it.isNullOrEmpty()
        })
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 引数取得
        val device = paymentViewModel.device
        // Both values come from onArguments. If either is null, the four fee labels below keep
        // whatever the layout defines.
        val subscriptionItemInfoData = paymentViewModel.subscriptionItemInfoData

        // データが取得できている場合
        if (device != null && subscriptionItemInfoData != null) {

            // 月額(通信料)/税
            val communicationFee = if (paymentViewModel.isInviteCodeEnableInt == 1) {
                // An isInviteCodeEnableInt of 1 bills communicationFee; any other value bills
                // voiceMessageCommunicationFee.
                subscriptionItemInfoData.communicationFee
            } else {
                subscriptionItemInfoData.voiceMessageCommunicationFee
            }
            val monthlyFee = BigDecimal(communicationFee)
            // The tax is the fee times the percentage over 100, rounded away from zero to a whole
            // amount. For example, a fee of 985 at 8 gives 78.80, shown as 79, and a total of
            // 1,064.
            val tax = monthlyFee.multiply(BigDecimal(subscriptionItemInfoData.tax).divide(BigDecimal(100))).setScale(0, BigDecimal.ROUND_UP)

            // 利用内容
            (findCachedView(R.id.label_usage_amount_at_month_title) as? TextView)?.text =
                getString(
                    when {
                        // New-generation devices get a title by plan value: 2 or 1 pick their own
                        // strings, and anything else, or an older device, falls back to
                        // SET_S27_4_1. The serial number fills the chosen string.
                        device.isNewGeneration && paymentViewModel.isInviteCodeEnableInt == 2 -> R.string.SET_S27_4_2
                        device.isNewGeneration && paymentViewModel.isInviteCodeEnableInt == 1 -> R.string.SET_S27_4_3
                        else -> R.string.SET_S27_4_1
                    }, device.serialNumber
                )

            // ご請求金額
            (findCachedView(R.id.label_usage_amount_at_month_value) as? TextView)?.text =
                getString(R.string.SET_S27_5, String.format("%,d", monthlyFee.toInt()))

            // 消費税
            (findCachedView(R.id.label_tax_value) as? TextView)?.text =
                getString(R.string.SET_S27_7, String.format("%,d", tax.toInt()))

            // 合計
            (findCachedView(R.id.label_total_amount) as? TextView)?.text =
                getString(R.string.SET_S27_8, String.format("%,d", monthlyFee.add(tax).toInt()))

        }

        // カード登録ボタンのリスナーを初期化
        (findCachedView(R.id.btn_regist_card_info) as? MaterialButton)?.setOnClickListener(
            PriceClickListener(
                this,
                device,
                DEFAULT_INDEX
            )
        )

        // 支払い方法登録済みかどうか
        if (paymentViewModel.userInfo?.payType == null ||
            (paymentViewModel.userInfo?.payType == GpsDevice.PayType.CreditCard && !CardInfo(
                paymentViewModel.userInfo?.cardInfo
            ).isValid())
        ) {
            // 未登録の場合

            // 支払い方法(ヘッダー文言)
            (findCachedView(R.id.label_payment_info) as TextView).text =
                getString(R.string.SET_S27_10_1)

            // 支払い方法(クレジットカード・キャリア決済選択)
            (findCachedView(R.id.layout_selection_pay_type) as ConstraintLayout).visibility =
                View.VISIBLE

            // With a null device neither credit card layout nor the plan note is touched, so they
            // keep their layout visibility.
            device?.let {
                // New-generation devices get the credit card button that carries a message, plus
                // the plan change note, in place of the plain button.
                if (it.isNewGeneration) {

                    (findCachedView(R.id.layout_btn_credit_card) as ConstraintLayout).visibility =
                        View.GONE
                    (findCachedView(R.id.layout_btn_credit_card_with_message) as ConstraintLayout)
                        .visibility = View.VISIBLE
                    (findCachedView(R.id.label_plan_change_note) as TextView).visibility =
                        View.VISIBLE
                } else {

                    (findCachedView(R.id.layout_btn_credit_card) as ConstraintLayout).visibility =
                        View.VISIBLE
                    (findCachedView(R.id.layout_btn_credit_card_with_message) as ConstraintLayout)
                        .visibility = View.GONE
                    (findCachedView(R.id.label_plan_change_note) as TextView).visibility =
                        View.GONE
                }
            }


            // 支払い方法(クレジットカード・キャリア決済選択済みの支払い方法表示)
            (findCachedView(R.id.layout_registered_payment_info) as ConstraintLayout).visibility =
                View.GONE

            // 支払い方法(支払い方法登録ボタン)
            (findCachedView(R.id.btn_register) as MaterialButton).visibility = View.GONE
        } else {
            // 登録済みの場合
            // 支払い方法(ヘッダー文言)
            (findCachedView(R.id.label_payment_info) as TextView).text =
                getString(R.string.SET_S27_10_2)

            // 支払い方法(クレジットカード・キャリア決済選択)
            (findCachedView(R.id.layout_selection_pay_type) as ConstraintLayout).visibility =
                View.GONE

            // 支払い方法(クレジットカード・キャリア決済選択済みの支払い方法表示)
            (findCachedView(R.id.layout_registered_payment_info) as ConstraintLayout).visibility =
                View.VISIBLE

            // クレジットカード・キャリア決済選択済みの支払い方法表示 カード番号or決済手段
            if (paymentViewModel.userInfo?.payType == GpsDevice.PayType.CreditCard) {
                // クレカの場合

                // カードの期限切れ判定
                val isExpiredCard = CardInfo(paymentViewModel.userInfo?.cardInfo).isExpired(Date())

                // クレカ番号
                (findCachedView(R.id.label_card_number) as TextView).apply {
                    // The card number comes from CardInfo built on the stored card info, the same
                    // source the validity and expiry checks read.
                    text = getString(
                        R.string.SET_S27_11_1, CardInfo(
                            paymentViewModel.userInfo?.cardInfo
                        ).cardNumber
                    )
                    // Both the number and the label below turn semantic_destructive when the card
                    // has expired at the current time, and text otherwise.
                    visibility = View.VISIBLE
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isExpiredCard) R.color.semantic_destructive else R.color.text
                        )
                    )
                }

                // クレジットカード
                (findCachedView(R.id.label_credit_card) as TextView).apply {
                    visibility = View.VISIBLE
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isExpiredCard) R.color.semantic_destructive else R.color.text
                        )
                    )
                }

                // クレカエラー
                (findCachedView(R.id.label_card_error) as TextView).apply {
                    // The error line shows only for an expired card.
                    visibility = if (isExpiredCard) View.VISIBLE else View.GONE
                }

                // キャリア決済
                (findCachedView(R.id.label_carrier_payment) as TextView).visibility = View.GONE

                // 支払い方法(支払い方法登録ボタン)
                (findCachedView(R.id.btn_regist_card_info) as MaterialButton).apply {
                    // This button stays reachable for a card user, with a description string of
                    // its own below.
                    visibility = View.VISIBLE
                }

                // 支払い方法(支払い方法参照・変更ボタン)
                (findCachedView(R.id.label_regist_card_description) as TextView).apply {
                    text = getString(R.string.SET_S27_14_1)
                }

                // 申し込みボタン
                (findCachedView(R.id.btn_register) as MaterialButton).apply {
                    // An expired card disables the apply button until the card is changed.
                    isEnabled = !isExpiredCard
                    text = getString(R.string.SET_S27_15_1)
                }

            } else {
                // キャリア決済の場合

                // クレカ番号
                (findCachedView(R.id.label_card_number) as TextView).visibility =
                    View.GONE

                // クレジットカード
                (findCachedView(R.id.label_credit_card) as TextView).visibility =
                    View.GONE

                // キャリア決済
                (findCachedView(R.id.label_carrier_payment) as TextView).apply {
                    // Only Docomo, Au and Softbank have a label here. Any other non-null, non-card
                    // pay type throws IllegalStateException and stops the screen from drawing.
                    visibility = View.VISIBLE
                    text = when (paymentViewModel.userInfo?.payType) {
                        GpsDevice.PayType.Docomo -> getString(R.string.SET_S27_17_1)
                        GpsDevice.PayType.Au -> getString(R.string.SET_S27_17_2)
                        GpsDevice.PayType.Softbank -> getString(R.string.SET_S27_17_3)
                        else -> throw IllegalStateException()
                    }
                }

                // 支払い方法(支払い方法登録ボタン)
                (findCachedView(R.id.btn_regist_card_info) as MaterialButton).visibility =
                    View.GONE

                // 支払い方法(支払い方法参照・変更ボタン)
                (findCachedView(R.id.label_regist_card_description) as TextView).apply {
                    // The carrier branch swaps the description and apply button text for the
                    // carrier variants.
                    text = getString(R.string.SET_S27_14_2)
                }

                // 申し込みボタン
                (findCachedView(R.id.btn_register) as MaterialButton).apply {
                    // Carrier billing has no expiry, so the apply button is always enabled here.
                    isEnabled = true
                    text = getString(R.string.SET_S27_15_2)
                }

            }


        }

        // クレジットカードボタン押下イベント
        (findCachedView(R.id.btn_credit_card) as MaterialButton).setOnClickListener(
            PriceClickListener(
                this,
                device,
                1
            )
        )

        // クレジットカード（メッセージ付き）ボタン押下イベント
        (findCachedView(R.id.btn_credit_card_with_message) as MaterialButton).setOnClickListener(
            PriceClickListener(
                this,
                device,
                2
            )
        )

        // docomoボタン押下イベント
        (findCachedView(R.id.btn_docomo) as MaterialButton).setOnClickListener(
            ButtonClickListener(
                this,
                DEFAULT_INDEX
            )
        )

        // auボタン押下イベント
        (findCachedView(R.id.btn_au) as MaterialButton).setOnClickListener(
            ButtonClickListener(
                this,
                1
            )
        )

        // SoftBankボタン押下イベント
        (findCachedView(R.id.btn_softbank) as MaterialButton).setOnClickListener(
            ButtonClickListener(
                this,
                2
            )
        )
        // 申し込みボタン押下イベント
        (findCachedView(R.id.btn_register) as MaterialButton).setOnClickListener(
            ButtonClickListener(
                this,
                3
            )
        )

        // 友だち紹介コード入力モーダルを生成
        modalSheetView =
            layoutInflater.inflate(R.layout.dialog_d34_friend_referral_code_input, null)
        // These views live in the inflated sheet, not the fragment view, so they are looked up in
        // modalSheetView rather than through findCachedView.
        referralCodeInputLayout =
            modalSheetView.findViewById(R.id.input_friend_referral_code) as TextInputLayout
        registerCodeButton = modalSheetView.findViewById(R.id.btn_register_code) as MaterialButton
        referralCodeInput = modalSheetView.findViewById(R.id.input_friend_referral_code_text) as TextInputEditText
        // The "not have" button is used only for its listener below, so it stays a local.
        val notHaveButton: MaterialButton = modalSheetView.findViewById(R.id.btn_not_have) as MaterialButton
        val context = requireContext()
        // The sheet can be dismissed by the user, and dismissListener follows its slide and state
        // changes.
        referralCodeDialog = BottomSheetDialog(context).apply {
            setContentView(modalSheetView)
            setCancelable(true)
            behavior.addBottomSheetCallback(dismissListener)
        }
        // Sheet buttons use numbers 4 and 5, the add label uses 6, and the screen buttons use 0 to
        // 3. Each ButtonClickListener on this screen gets a distinct number.
        registerCodeButton.setOnClickListener(
            ButtonClickListener(this,4)
        )
        notHaveButton.setOnClickListener(
            ButtonClickListener(this,5)
        )

        // 支払い情報以降の紹介コード関係表示切り分け
        if (paymentViewModel.pricePlan == 1 && paymentViewModel.inviteCode.isNotEmpty()) {
            // Checked here with pricePlan, whereas updateViews checks isInviteCodeEnable. Both
            // require a non-empty inviteCode.
            showReferralCodeAdapted()
        } else {
            showReferralCodeMaybe()
        }
    }

    /**
     * Swaps the "add a code" link for the title and message that confirm an applied code.
     */
    fun showReferralCodeAdapted() {
        // 友だち紹介コード表示
        (findCachedView(R.id.label_friend_referral_code_add) as TextView).visibility =
            View.GONE
        (findCachedView(R.id.label_friend_referral_code_adapt_title) as TextView).visibility =
            View.VISIBLE
        (findCachedView(R.id.label_friend_referral_code_adapt_message) as TextView).visibility =
            View.VISIBLE
    }

    /**
     * Only a usedInviteCode of exactly 0 offers the code entry. A null user info or any other
     * value takes the hidden path.
     */
    private fun showReferralCodeMaybe() {
        // 友だち紹介コードが未使用かどうかで表示を出し分ける
        if (paymentViewModel.userInfo?.usedInviteCode == 0) {
            // 未入力時の表示
            (findCachedView(R.id.label_friend_referral_code_add) as TextView).visibility =
                View.VISIBLE
            (findCachedView(R.id.label_friend_referral_code_add) as TextView).setOnClickListener(
                ButtonClickListener(
                    this,
                    6
                )
            )
            // The sheet opens as soon as this path runs, both in onViewCreated and on later
            // updateViews calls that land here.
            referralCodeDialog.show()
            // The reset follows show so that the sheet's register button starts disabled, and any
            // applied-code messages are hidden.
            resetReferralCodeViews()
        } else {
            // 入力済みの表示
            hidenReferralCode()
        }
    }

    /**
     * Hides the entry link and clears the applied-code messages, leaving no referral section
     * visible.
     */
    private fun hidenReferralCode() {
        (findCachedView(R.id.label_friend_referral_code_add) as TextView).visibility = View.GONE
        resetReferralCodeViews()
    }

    fun resetReferralCodeViews() {
        // Disabling here relies on the onStart text watcher to re-enable the button once the field
        // has text.
        registerCodeButton.isEnabled = false
        (findCachedView(R.id.label_friend_referral_code_adapt_title) as TextView).visibility =
            View.GONE
        (findCachedView(R.id.label_friend_referral_code_adapt_message) as TextView).visibility =
            View.GONE
    }

    override fun resetToolbar() {
        // タイトル変更
        super.resetToolbar()
        toolbar?.let {
            it.visibility = View.VISIBLE
            // The title depends only on whether a pay type is stored. An invalid card still counts
            // as registered here, although the body treats it as unregistered.
            it.setTitle(if (paymentViewModel.userInfo?.payType == null) R.string.SET_S27_2_1 else R.string.SET_S27_2_2) // ヘッダー
        }
    }

    override fun onDestroyView() {
        // The cache must be emptied because it holds views of the destroyed hierarchy;
        // findCachedView would otherwise return them after the view is recreated.
        super.onDestroyView()
        // The referral code sheet goes with the screen.
        referralCodeDialog.dismiss()
        viewCache.clear()
    }
}
