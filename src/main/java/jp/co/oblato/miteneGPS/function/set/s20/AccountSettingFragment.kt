/*
 * Shows the account settings screen. Each button is wired to its matching SettingsPresenter
 * handler, and the presenter is built from this fragment's lifecycle scope and an
 * OperationModeHolder tied to the nav controller. User info is read from the activity-scoped
 * ShareData. Together with checkDate, it decides whether a payment error icon is shown. A label
 * shows the app's version name, and resetToolbar shows the toolbar with this screen's title.
 */
package jp.co.oblato.miteneGPS.function.set.s20

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import payment.CardExpiry
import androidx.navigation.fragment.NavHostFragment
import app.account.settings.SettingsPresenter
import app.account.settings.SettingsView
import app.device2.ShareData
import util.versionName
import java.util.Date

class AccountSettingFragment :
    BaseFragment(R.layout.fragment_set_s20_account_setting),
    SettingsView {
    lateinit var presenter: SettingsPresenter
    /**
     * Scoped to the activity, so this screen reads the same user info and check date as other
     * fragments in that activity.
     */
    val userViewModel by activityViewModels<ShareData>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created before any click listener is set, so every handler below has a
        // presenter to call.
        presenter =
            SettingsPresenter(
                requireContext(),
                lifecycleScope,
                this,
                LocationRepository(),
                OperationModeHolder(
                    lifecycle,
                    NavHostFragment.findNavController(this),
                ),
            )

        // The safe call skips the listener if the layout has no such button, and the same holds
        // for each button below.
        requireView().findViewById<MaterialButton>(R.id.btn_email_change)?.setOnClickListener {
            presenter.onEmailChangeClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_password_change)?.setOnClickListener {
            presenter.onPasswordChangeClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_payment_info)?.setOnClickListener {
            presenter.onPaymentInfoClick()
        }
        // If userInfo is null, the payType test below is false and the icon is hidden.
        val userInfo = userViewModel.userInfo
        val cardInfo = CardExpiry(userInfo?.cardInfo)
        // Because && short-circuits, the card dates are checked only for credit card payers. The
        // icon shows if the card has expired as of now or expires before checkDate. For example, a
        // card still valid today but ending before checkDate shows the icon, while any other pay
        // type always hides it.
        if (userInfo?.payType == GpsDevice.PayType.CreditCard &&
            (cardInfo.isExpired(Date()) || cardInfo.isExpiringBefore(userViewModel.checkDate))
        ) {
            // There is no safe call here, so the layout must contain this image view, and both
            // branches depend on that.
            requireView().findViewById<ImageView>(R.id.img_error_payment_info).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.img_error_payment_info).visibility = View.GONE
        }

        requireView().findViewById<MaterialButton>(R.id.btn_buy_device)?.setOnClickListener {
            presenter.onBuyDeviceClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_terms_of_service)?.setOnClickListener {
            presenter.onTermsOfServiceClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_privacy_policy)?.setOnClickListener {
            presenter.onPrivacyPolicyClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_terms_of_network)?.setOnClickListener {
            presenter.onTermsOfNetworkClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_specified_commercial_transactions_law)
            ?.setOnClickListener {
                presenter.onCommercialTransactionLawClick()
            }

        requireView().findViewById<MaterialButton>(R.id.btn_inquiry)?.setOnClickListener {
            presenter.onInquiryClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_delete_account)?.setOnClickListener {
            presenter.onDeleteAccountClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_license)?.setOnClickListener {
            presenter.onLicenseClick()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_logout)?.setOnClickListener {
            presenter.onLogoutClick()
        }

        // The version name is passed as the format argument of SET_S20_14, and this label must
        // also exist in the layout.
        requireView().findViewById<TextView>(R.id.label_version).text =
            getString(R.string.SET_S20_14, requireContext().versionName)
    }

    override fun resetToolbar() {
        super.resetToolbar()
        // If there is no toolbar, the title and visibility are left unchanged.
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S20_2)
        }
    }

    /** No views are cached on this screen; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {}
}
