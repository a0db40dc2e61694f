/*
 * Shows the payment method and payment history for the user held in the activity-scoped ShareData,
 * together with a payment list passed as a navigation argument. onArguments stores that list in
 * the fragment-scoped PaymentHistoryState. onViewCreated then picks a layout by payType: a
 * registered credit card, an unregistered or invalid card, no payment type, or a carrier payment.
 * The unregistered layouts hide the history and return early; the others show it and attach an
 * adapter when a list exists. The register/change card button is wired to presenter.goEditPayment
 * before any of this.
 */
package jp.co.oblato.miteneGPS.function.set.s25

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payment.CardExpiry
import app.device.DeviceRepository
import app.device.PaymentHistoryState
import app.device.PaymentInfoArgs
import app.device.PaymentInfoPresenter
import app.device.PaymentInfoView
import app.fragment.BaseFragment
import settinglist.DeviceSettingListAdapter
import androidx.navigation.fragment.NavHostFragment
import app.settings.operationmode.OperationModeHolder
import app.device2.ShareData
import com.google.android.material.button.MaterialButton
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import java.util.Date

class PaymentInfoFragment :
    BaseFragment(R.layout.fragment_set_s25_payment_info),
    PaymentInfoView {
    /**
     * 利用者情報を保持するViewModel
     */
    private val userInfoViewModel: ShareData by activityViewModels()

    /**
     * 画面用データを保持するViewModel
     */
    private val paymentHistoryViewModel: PaymentHistoryState by viewModels()

    /**
     * プレゼンター
     */
    lateinit var presenter: PaymentInfoPresenter

    override fun onArguments(args: Bundle) {
        val navArgs = PaymentInfoArgs.fromBundle(args)
        // onViewCreated attaches the history adapter only when this value is non-null.
        paymentHistoryViewModel.paymentHistory = navArgs.paymentHistory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Presenterの設定
        presenter =
            PaymentInfoPresenter(
                requireContext(),
                lifecycleScope,
                this,
                DeviceRepository(),
                OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
            )

        // 決済情報編集
        requireView().findViewById<MaterialButton>(R.id.btn_regist_card_info)?.setOnClickListener {
            // The listener is set before the branches below, so it stays in place even where the
            // button is later hidden. The ?. skips it if the layout has no such button.
            presenter.goEditPayment()
        }

        // ユーザー情報から決済情報を取得する
        val userInfo = userInfoViewModel.userInfo
        // With no userInfo, no section below is changed and every view keeps its visibility from
        // the inflated layout.
        if (userInfo != null) {
            // Built for every payType but read only in the CreditCard branch.
            val cardInfo = CardExpiry(userInfo.cardInfo)
            when (userInfo.payType) {
                GpsDevice.PayType.CreditCard -> {
                    // A card that fails isValid is laid out like an unregistered one in the else
                    // branch below.
                    if (cardInfo.isValid()) {
                        // Expiry is checked against the current time, while the second check uses
                        // the shared checkDate. Either one being true turns both card labels red.
                        val isExpired = cardInfo.isExpired(Date())
                        val isExceedLimitDate = cardInfo.isExpiringBefore(userInfoViewModel.checkDate)

                        // クレジットカード
                        requireView().findViewById<LinearLayout>(R.id.credit_card_info).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.registered_card_info).visibility =
                            View.VISIBLE
                        // キャリア決済
                        requireView().findViewById<LinearLayout>(R.id.carrier_payment_info).visibility =
                            View.GONE
                        // 決済方法名
                        requireView().findViewById<TextView>(R.id.label_card_info).visibility =
                            View.GONE
                        // 登録済みクレジットカード
                        requireView().findViewById<TextView>(R.id.label_card_number).apply {
                            visibility = View.VISIBLE
                            text =
                                getString(
                                    R.string.SET_S25_4_1,
                                    cardInfo.cardNumber
                                )
                            // Example: a card that has not expired but for which
                            // isExpiringBefore(checkDate) is true gives isExpired false and
                            // isExceedLimitDate true. The number then turns semantic_destructive,
                            // and label_card_error shows SET_S25_9_2.
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (isExpired || isExceedLimitDate) {
                                        R.color.semantic_destructive
                                    } else {
                                        R.color.text
                                    }
                                )
                            )
                        }
                        requireView().findViewById<TextView>(R.id.label_credit_card).apply {
                            visibility = View.VISIBLE
                            // Uses the same condition as the card number, so both labels always
                            // change color together.
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (isExpired || isExceedLimitDate) {
                                        R.color.semantic_destructive
                                    } else {
                                        R.color.text
                                    }
                                )
                            )
                        }

                        // 決済判定
                        requireView().findViewById<TextView>(R.id.label_card_error).apply {
                            // Expiry takes precedence over the limit-date warning: a card for
                            // which both checks are true shows only SET_S25_9_1.
                            if (isExpired) {
                                // 有効期限切れ
                                visibility = View.VISIBLE
                                text = getString(R.string.SET_S25_9_1)
                            } else if (isExceedLimitDate) {
                                visibility = View.VISIBLE
                                text = getString(R.string.SET_S25_9_2)
                            } else {
                                visibility = View.GONE
                            }
                        }

                        // カードの登録・変更
                        requireView().findViewById<MaterialButton>(R.id.btn_regist_card_info).apply {
                            visibility = View.VISIBLE
                            // SET_S25_5_1 is the button text for a registered card; both
                            // unregistered layouts use SET_S25_5_2 instead.
                            text = getString(R.string.SET_S25_5_1)
                        }
                        // 決済情報登録補足テキスト
                        requireView().findViewById<TextView>(R.id.label_regist_card_description).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.SET_S25_6_1)
                        }
                    } else {
                        // クレジットカードが未登録
                        requireView().findViewById<LinearLayout>(R.id.credit_card_info).visibility = View.VISIBLE
                        // This unregistered layout sets the same views to the same states as the
                        // null payType branch.
                        requireView().findViewById<LinearLayout>(R.id.registered_card_info).visibility =
                            View.GONE
                        // キャリア決済
                        requireView().findViewById<LinearLayout>(R.id.carrier_payment_info).visibility =
                            View.GONE
                        // 決済方法名
                        requireView().findViewById<TextView>(R.id.label_card_info).visibility =
                            View.VISIBLE
                        // 登録済みクレジットカード
                        requireView().findViewById<TextView>(R.id.label_card_number).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.label_credit_card).visibility = View.GONE
                        // 決済判定
                        requireView().findViewById<TextView>(R.id.label_card_error).visibility = View.GONE

                        // カードの登録・変更
                        requireView().findViewById<MaterialButton>(R.id.btn_regist_card_info).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.SET_S25_5_2)
                        }
                        // 決済情報登録補足テキスト
                        requireView().findViewById<TextView>(R.id.label_regist_card_description).visibility =
                            View.GONE
                        // 決済履歴
                        requireView().findViewById<TextView>(R.id.label_payment_history).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.list_payment_history).visibility = View.GONE
                        // Returning here skips the history section and its adapter, so an invalid
                        // card never shows history, even when paymentHistory is set.
                        return
                    }
                }

                // A missing payType is laid out exactly as an invalid credit card, including the
                // early return.
                null -> {
                    // クレジットカードが未登録
                    requireView().findViewById<LinearLayout>(R.id.credit_card_info).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.registered_card_info).visibility = View.GONE
                    // キャリア決済
                    requireView().findViewById<LinearLayout>(R.id.carrier_payment_info).visibility = View.GONE
                    // 決済方法名
                    requireView().findViewById<TextView>(R.id.label_card_info).visibility =
                        View.VISIBLE
                    // 登録済みクレジットカード
                    requireView().findViewById<TextView>(R.id.label_card_number).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.label_credit_card).visibility = View.GONE
                    // 決済判定
                    requireView().findViewById<TextView>(R.id.label_card_error).visibility = View.GONE

                    // カードの登録・変更
                    requireView().findViewById<MaterialButton>(R.id.btn_regist_card_info).apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.SET_S25_5_2)
                    }
                    // 決済情報登録補足テキスト
                    requireView().findViewById<TextView>(R.id.label_regist_card_description).visibility =
                        View.GONE
                    // 決済履歴
                    requireView().findViewById<TextView>(R.id.label_payment_history).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.list_payment_history).visibility = View.GONE
                    return
                }

                else -> {
                    // キャリア決済
                    requireView().findViewById<LinearLayout>(R.id.credit_card_info).visibility = View.GONE
                    // The carrier layout hides the whole credit card block and sets none of the
                    // card labels.
                    requireView().findViewById<LinearLayout>(R.id.carrier_payment_info).visibility =
                        View.VISIBLE
                    // キャリア決済名
                    requireView().findViewById<TextView>(R.id.label_carrier_payment).text =
                        when (userInfo.payType) {
                            // Only Docomo, Au and Softbank have a name here; any other payType
                            // reaching this branch throws IllegalArgumentException out of
                            // onViewCreated.
                            GpsDevice.PayType.Docomo -> getString(R.string.SET_S25_10_1)
                            GpsDevice.PayType.Au -> getString(R.string.SET_S25_10_2)
                            GpsDevice.PayType.Softbank -> getString(R.string.SET_S25_10_3)
                            else -> throw IllegalArgumentException()
                        }
                    // カードの登録・変更
                    requireView().findViewById<MaterialButton>(R.id.btn_regist_card_info).visibility =
                        View.GONE
                    // 決済情報登録補足テキスト
                    requireView().findViewById<TextView>(R.id.label_regist_card_description).visibility =
                        View.GONE
                }
            }
            // 決済履歴
            requireView().findViewById<TextView>(R.id.label_payment_history).visibility = View.VISIBLE
            // Reached only by a valid credit card or a carrier payment, since the other cases
            // return early.
            requireView().findViewById<RecyclerView>(R.id.list_payment_history).visibility = View.VISIBLE

            // With no history, the list stays visible but gets no layout manager or adapter, so it
            // shows no rows.
            paymentHistoryViewModel.paymentHistory?.also { payments ->
                requireView().findViewById<RecyclerView>(R.id.list_payment_history).layoutManager =
                    LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.list_payment_history).adapter =
                    DeviceSettingListAdapter(requireContext(), payments)
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            // Shows the toolbar with this screen's title; no menu is added here.
            setTitle(R.string.SET_S25_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** No views are cached on this screen. */
    override fun clearFindViewByIdCache() {}
}
