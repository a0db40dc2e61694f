/*
 * Lets the user choose between a GPS plan and a voice-message plan for one device and shows both
 * prices with tax added. onArguments copies the navigation arguments into planViewModel;
 * onViewCreated then builds the controller, enables or locks the plan choices according to the
 * payment type in userInfo, redraws the stored selection and fills the price labels. A plan click
 * goes through selectVoicePlan, which writes selectedPlan, redraws both options and refreshes the
 * skip menu item that clearMenu creates. Skip and inquiry clicks are passed to the controller, and
 * presenter throws if it is read before onViewCreated has run.
 */
package jp.co.oblato.miteneGPS.function.set.s44

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.pricingplan.PricingPlanDependencies
import app.pricingplan.PricingPlanSavedState
import app.pricingplan.PricingPlanView
import navutil.FragmentScopes
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.pricingplan.PricingPlanArgs as DialogTag
import app.device2.ShareData
import androidx.appcompat.content.res.AppCompatResources
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.android.synthetic.main.fragment_set_s44_pricing_plan_setting.*
import java.math.BigDecimal

/**
 * プランの種類：GPS
 */
private const val SELECTED_GPS_PLAN = 1

/**
 * プランの種類：ボイスメッセージ
 */
private const val SELECTED_VOICE_PLAN = 2

/**
 * S44：プラン選択
 */
class PricingPlanSettingFragment : BaseFragment(R.layout.fragment_set_s44_pricing_plan_setting), PricingPlanView {

    companion object {
        /**
         * プランの種類：デフォルト
         */
        const val DEFAULT_PLAN: Int = 0
    }

    /**
     * Scoped to the activity, so userInfo is the same object other fragments of that activity see;
     * its payType decides which plans may be chosen.
     */
    private val userInfoViewModel: ShareData by activityViewModels()

    /**
     * Scoped to this fragment, so the device, plan detail, initial-setting flag and current
     * selection survive when the view is recreated.
     */
    val planViewModel: PricingPlanSavedState by viewModels()

    /**
     * Null until onViewCreated; every click handler uses ?. so a click that arrives earlier does
     * nothing.
     */
    private var pricingController: PricingPlanDependencies? = null
    /**
     * Set only when clearMenu inflates the skip menu; while it is null, updateSkipItemState
     * returns at once.
     */
    private var skipItem: MenuItem? = null

    /** The screen's controller, as its callbacks (PricingPlanSettingCallback) read it; set in onViewCreated. */
    val presenter: PricingPlanDependencies
        get() = pricingController!!

    override fun clearFindViewByIdCache() {}

    /**
     * On first setup the voice plan (2) is preselected; otherwise the device's current pricePlan
     * is used, so the selection starts equal to the device and the skip item starts disabled.
     */
    override fun onArguments(bundle: Bundle) {
        val args = DialogTag.fromBundle(bundle)

        planViewModel.selectedDevice = args.device
        planViewModel.planDetail = args.planDetail
        planViewModel.isInitialSetting = args.isFirstSet
        planViewModel.selectedPlan =
            if (args.isFirstSet) SELECTED_VOICE_PLAN else args.device.pricePlan
    }

    override fun isDeviceRegistration(): Boolean = true

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        pricingController = PricingPlanDependencies(
            requireContext(),
            this@PricingPlanSettingFragment.lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, FragmentScopes.findController(this)),
        )

        // With no userInfo the whole payment block is skipped: no option is enabled, no click
        // listener is attached and no checkbox is marked, though the prices below are still filled
        // in.
        val userInfo = userInfoViewModel.userInfo
        if (userInfo != null) {
            // Three cases: credit card, no payment method (null) and any other payment method.
            when (userInfo.payType) {
                // クレジットカード払いの場合：プラン選択可
                GpsDevice.PayType.CreditCard -> {
                    // 説明文を切り替え
                    if (planViewModel.isInitialSetting) {
                        // The explanation label appears only on first setup; it stays hidden when
                        // the plan is being changed later.
                        label_price_selection.visibility = View.VISIBLE
                    } else {
                        label_price_selection.visibility = View.GONE
                    }
                    view_voice_plan_not_change.visibility = View.GONE
                    label_price_selection.text =
                        getString(R.string.SET_S42_7)
                    // プラン選択を活性化
                    view_voice_plan.isClickable = true
                    view_gps_plan.isClickable = true
                    img_voice_plan_checked.isClickable = true
                    img_gps_checked.isClickable = true
                    view_voice_plan.alpha = 1f
                    view_gps_plan.alpha = 1f
                }

                // 支払い方法が無い場合：プラン選択可
                null -> {
                    // 説明文を切り替え
                    label_price_selection.visibility =
                        if (planViewModel.isInitialSetting) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    view_voice_plan_not_change.visibility = View.GONE
                    // Same handling as the credit-card branch except for the explanation text.
                    label_price_selection.text =
                        getString(R.string.SET_S42_4)
                    // プラン選択を活性化
                    view_voice_plan.isClickable = true
                    view_gps_plan.isClickable = true
                    img_voice_plan_checked.isClickable = true
                    img_gps_checked.isClickable = true
                    view_voice_plan.alpha = 1f
                    view_gps_plan.alpha = 1f
                }

                else -> {
                    // 説明文を切り替え
                    label_price_selection.visibility = View.GONE
                    // For any other payment type, a notice names the method: Softbank and Au get
                    // their own names, and every other value gets the third name.
                    view_voice_plan_not_change.visibility = View.VISIBLE
                    label_voice_message_title.text =
                        getString(
                            R.string.SET_S42_8,
                            when (userInfo.payType) {
                                GpsDevice.PayType.Softbank -> "ソフトバンクまとめて支払い"
                                GpsDevice.PayType.Au -> "auかんたん決済"
                                else -> "d払い"
                            },
                        )
                    // プランをボイスメッセ固定や、お問合せ用のプランに切り替え
                    if (planViewModel.isInitialSetting) {
                        // プラン選択を活性化
                        view_voice_plan.isClickable = true
                        // On first setup these users may still choose either plan, and the inquiry
                        // link stays hidden.
                        view_gps_plan.isClickable = true
                        img_voice_plan_checked.isClickable = true
                        img_gps_checked.isClickable = true
                        label_voice_message_price.text =
                            getString(R.string.SET_S42_9)
                        label_voice_message_inquiry.visibility =
                            View.GONE
                    } else {
                        // プラン選択を非活性化
                        view_voice_plan.isClickable = false
                        view_gps_plan.isClickable = false
                        img_voice_plan_checked.isClickable = false
                        img_gps_checked.isClickable = false
                        // After first setup, both options are dimmed to 38% opacity and made
                        // non-clickable, and the inquiry link is shown instead.
                        view_voice_plan.alpha = 0.38f
                        view_gps_plan.alpha = 0.38f
                        label_voice_message_price.text =
                            getString(R.string.SET_S44_8)
                        label_voice_message_inquiry.visibility =
                            View.VISIBLE
                    }
                }
            }

            // Marks the checkboxes from selectedPlan, so a selection made before the view was
            // recreated is redrawn here.
            updatePlanSelection()

            // 初回設定時またはクレジットカード払いの場合のみプランを選択できる
            if (planViewModel.isInitialSetting ||
                userInfo.payType == GpsDevice.PayType.CreditCard
            ) {
                // Listeners are attached only on first setup or for credit-card payment, so locked
                // options get no handler at all. setOnClickListener also makes a view clickable,
                // which is harmless here because it only runs for enabled options.
                view_voice_plan.setOnClickListener {
                    selectVoicePlan(true)
                }
                img_voice_plan_checked.setOnClickListener {
                    selectVoicePlan(true)
                }
                view_gps_plan.setOnClickListener {
                    selectVoicePlan(false)
                }
                img_gps_checked.setOnClickListener {
                    selectVoicePlan(false)
                }
            }
        }

        val planDetail = planViewModel.planDetail
        // 料金の説明設定
        if (planDetail != null) {
            val communicationFee =
                BigDecimal(planDetail.communicationFee)
            val tax = BigDecimal(planDetail.tax)
            // tax is a percentage, and the tax amount is rounded up to a whole unit. Example: fee
            // 980 at 10 gives 98, total 1,078; fee 495 at 10 gives 49.5, rounded up to 50, total
            // 545.
            val totalGPSPlanTax =
                communicationFee.multiply(tax.divide(BigDecimal(100))).setScale(0, BigDecimal.ROUND_UP).toInt()
            // toInt drops any fraction of the fee, and %,d groups digits by the default locale,
            // for example 1078 becomes "1,078".
            val gpsPlanTitle = String.format("%,d", communicationFee.toInt())
            val gpsPlanTotalPrice = String.format(
                "%,d",
                totalGPSPlanTax + communicationFee.toInt(),
            )
            label_gps_plan_price.text =
                getString(R.string.SET_S42_5_2, gpsPlanTitle, gpsPlanTotalPrice)

            val voiceMessageCommunicationFee =
                BigDecimal(planDetail.voiceMessageCommunicationFee)
            // Same rounded-up tax as the GPS plan, applied to the voice-message fee.
            val totalVoiceMessageTax = voiceMessageCommunicationFee.multiply(
                tax.divide(BigDecimal(100)),
            ).setScale(0, BigDecimal.ROUND_UP).toInt()
            val voicePlanTitle = String.format(
                "%,d",
                voiceMessageCommunicationFee.toInt(),
            )
            val voicePlanTotalPrice = String.format(
                "%,d",
                totalVoiceMessageTax + voiceMessageCommunicationFee.toInt(),
            )
            label_voice_plan_price.text =
                getString(R.string.SET_S42_6_2, voicePlanTitle, voicePlanTotalPrice)
        }

        // 初回設定時は料金プランの説明を表示しない
        label_about_voice_message_price_plan.visibility =
            if (planViewModel.isInitialSetting) View.GONE else View.VISIBLE
        // Both links hand the click to the controller; if the controller is still null, the click
        // is ignored.
        label_voice_message_inquiry.setOnClickListener {
            pricingController?.onBtnAboutVoiceMessagePriceQuestion()
        }
        label_about_voice_message_price_plan.setOnClickListener {
            pricingController?.onBtnAboutVoiceMessagePricePlan()
        }
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        // Without a device no menu is built, and the toolbar is neither shown nor retitled,
        // because super.clearMenu is skipped too.
        if (planViewModel.selectedDevice == null) {
            // 端末情報が無い場合はメニューを作らない
            return
        }
        super.clearMenu(menu, inflater)
        toolbar?.run {
            visibility = View.VISIBLE
            // The title distinguishes first setup from a later plan change.
            setTitle(
                if (planViewModel.isInitialSetting) {
                    R.string.SET_S42_2
                } else {
                    R.string.SET_S44_2
                },
            )

            // 初回設定時またはクレジットカード払いの場合のみスキップボタンを表示する
            if (!planViewModel.isInitialSetting &&
                userInfoViewModel.userInfo?.payType != GpsDevice.PayType.CreditCard
            ) {
                // When the plan is locked, the toolbar stays visible with its title but gets no
                // skip item.
                return
            }

            inflater.inflate(R.menu.menu_skip_button, menu)
            skipItem = menu.findItem(R.id.item_skip_button)

            // The skip item's state is refreshed unless isSelected, as resolved inside this run
            // block, is true.
            if (!isSelected) {
                updateSkipItemState()
            }

            // Returns true only for the skip item, so any other menu item is left for other
            // handlers.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_skip_button -> {
                        pricingController?.onSkipClick()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * スキップボタン状態を更新する
     */
    fun updateSkipItemState() {
        // On first setup the skip item keeps its inflated state; it is never disabled there.
        if (planViewModel.isInitialSetting || skipItem == null) {
            return
        }
        planViewModel.selectedDevice?.let { currentDevice ->
            // デバイスのプランが変わっていなければスキップボタンを非活性にする
            val isChanged = currentDevice.pricePlan != planViewModel.selectedPlan
            skipItem?.isEnabled = isChanged
            // アイコンの状態も変える
            context?.let { ctx ->
                skipItem?.icon = if (isChanged) {
                    AppCompatResources.getDrawable(ctx, R.drawable.ic_skip)
                } else {
                    AppCompatResources.getDrawable(ctx, R.drawable.ic_skip_enable)
                }
            }
        }
    }

    /**
     * true selects the voice plan (2) and false selects the GPS plan (1); each branch checks one
     * option, unchecks the other and swaps their backgrounds.
     */
    fun selectVoicePlan(isVoice: Boolean) {
        if (isVoice) {
            planViewModel.selectedPlan = SELECTED_VOICE_PLAN
            img_voice_plan_checked.isChecked = true
            view_voice_plan.setBackgroundResource(
                R.drawable.background_voice_message_setting_selected,
            )
            img_gps_checked.isChecked = false
            view_gps_plan.setBackgroundResource(
                R.drawable.background_voice_message_setting,
            )
        } else {
            planViewModel.selectedPlan = SELECTED_GPS_PLAN
            img_voice_plan_checked.isChecked = false
            view_voice_plan.setBackgroundResource(
                R.drawable.background_voice_message_setting,
            )
            img_gps_checked.isChecked = true
            view_gps_plan.setBackgroundResource(
                R.drawable.background_voice_message_setting_selected,
            )
        }
        // Skips the check-mark animation so both checkboxes show their new state at once.
        img_gps_checked.jumpDrawablesToCurrentState()
        img_voice_plan_checked.jumpDrawablesToCurrentState()
        // Re-evaluates the skip item against the device's plan after every choice.
        updateSkipItemState()
    }

    /**
     * Redraws the stored selection without touching the skip item. Any selectedPlan other than 1,
     * including 0, shows the voice plan as checked, and nothing is drawn when there is no device.
     */
    fun updatePlanSelection() {
        planViewModel.selectedDevice?.let {
            when (planViewModel.selectedPlan) {
                SELECTED_GPS_PLAN -> {
                    img_voice_plan_checked.isChecked = false
                    img_gps_checked.isChecked = true
                    view_voice_plan.setBackgroundResource(
                        R.drawable.background_voice_message_setting,
                    )
                    view_gps_plan.setBackgroundResource(
                        R.drawable.background_voice_message_setting_selected,
                    )
                }
                else -> {
                    img_voice_plan_checked.isChecked = true
                    img_gps_checked.isChecked = false
                    view_voice_plan.setBackgroundResource(
                        R.drawable.background_voice_message_setting_selected,
                    )
                    view_gps_plan.setBackgroundResource(
                        R.drawable.background_voice_message_setting,
                    )
                }
            }
        }
    }
}
