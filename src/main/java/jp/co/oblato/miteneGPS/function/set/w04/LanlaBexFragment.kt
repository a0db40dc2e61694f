/*
 * Runs a carrier payment flow inside a web view. onArguments fills the view model with the device,
 * pay type, invite code, free-month flag, plan and history. getInitialUrl turns that state plus
 * the stored auth token into the start address, and openUrl reads the result and contractStatus
 * query parameters of a returned address and dispatches to payment registration, the network check
 * screen or an error dialog. The start address and the toolbar title both depend on the pay type,
 * and both throw when it is missing or not one of the handled values. The web view is found once
 * and cached until the view is destroyed.
 */
package jp.co.oblato.miteneGPS.function.set.w04

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import carrier.CarrierHolder
import carrier.CarrierPaymentClickListener
import carrier.CarrierPaymentView
import carrier.CarrierPaymentViewModel
import app.geofence.ContractStatus
import app.dialog.SelectionDialog
import app.fragment.ServerEnvironment
import app.fragment.WebFragment
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import app.spotlist.DialogTag
import preferences.UserPreferences
import app.device2.ShareData

class LanlaBexFragment : WebFragment(), CarrierPaymentView {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Built lazily, on first use by openUrl.
     */
    private val carrierHolder by lazy {
        CarrierHolder(lifecycleScope, this)
    }

    private val carrierViewModel: CarrierPaymentViewModel by viewModels()

    override fun getWebPageViewModel() = carrierViewModel

    private val shareData: ShareData by activityViewModels()

    /**
     * Built once at construction; environmentAt is only called with 0 here, so the address always
     * uses the first declared environment, or Develop when that one is Stub.
     */
    private val resultUrl: String = Uri.Builder().apply {
        scheme("https")
        val environment = environmentAt(0)
        // The stub environment has no result page of its own
        authority(
            (if (environment == ServerEnvironment.Stub) ServerEnvironment.Develop else environment).domain
        )
        path("/app/CarrierResult")
    }.build().toString()

    // Falls back to the first constant when the ordinal is out of range
    private fun environmentAt(ordinal: Int): ServerEnvironment {
        val constants = ServerEnvironment::class.java.enumConstants
        return if (ordinal >= constants.size) constants[0] else constants[ordinal]
    }

    // Only the web view is ever looked up here
    override fun findWebView(id: Int): View? {
        // The id argument is ignored, so every lookup returns the cached web view, or null while
        // there is no view.
        var cachedView = viewCache[R.id.web_view]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(R.id.web_view) ?: return null
            viewCache[R.id.web_view] = cachedView
        }
        return cachedView
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onArguments(savedInstanceState: Bundle) {
        val args = DialogTag.parseLanlaBexArgs(savedInstanceState)
        with(carrierViewModel) {
            device = args.deviceId
            payType = args.payType
            // Appends to whatever history the view model already holds rather than replacing it.
            history.addAll(args.history)
            inviteCode = args.inviteCode
            firstMonthFreeFlag = args.firstMonthFreeFlag
            pricePlan = args.pricePlan
        }
    }

    override fun getInitialUrl(): String {
        val builder = Uri.Builder().apply {
            scheme("https")
            // Unlike resultUrl, this address does not swap the Stub environment for Develop.
            authority(environmentAt(0).domain)
            path("/app/Carrier")
        }

        // payType
        builder.apply {
            // A null or credit-card pay type throws; any other pay type is sent as its enum
            // ordinal, not its name.
            carrierViewModel.payType?.takeIf { it != GpsDevice.PayType.CreditCard }?.let { payType ->
                appendQueryParameter("payType", payType.ordinal.toString())
            } ?: run {
                throw IllegalArgumentException()
            }
        }

        // device
        builder.apply {
            carrierViewModel.device?.let { device ->
                appendQueryParameter("deviceId", device.deviceId.toString())
            } ?: run {
                throw IllegalArgumentException()
            }
        }

        // token
        builder.apply {
            // Without a stored auth token the address cannot be built, and IllegalStateException
            // is thrown.
            UserPreferences.getAuthToken()?.let { token ->
                appendQueryParameter("token", token)
            } ?: run {
                throw IllegalStateException()
            }
        }

        // firstMonthFreeFlag
        with(carrierViewModel) {
            firstMonthFreeFlag?.let { flag ->
                val firstMonthFree = flag.toInt()
                // The flag and the invite code are added only when the flag converts to 1; any
                // other value adds neither, and a null invite code is skipped.
                if (firstMonthFree == 1) {
                    builder.appendQueryParameter("firstMonthFreeFlag", firstMonthFree.toString())
                    inviteCode?.let {
                        builder.appendQueryParameter("inviteCode", it)
                    }
                }
            }
        }

        // pricePlan
        builder.apply {
            with(carrierViewModel) {
                // Zero or negative plans are left out, so a plan of 3 adds pricePlan=3 and a plan
                // of 0 adds nothing.
                pricePlan.takeIf {
                    it > 0
                }?.let {
                    builder.appendQueryParameter("pricePlan", it.toString())
                }
            }
        }

        return builder.toString()
    }

    override fun getBaseUrl(): String {
        return resultUrl
    }

    override fun openUrl(url: String) {
        val uri: Uri = Uri.parse(url)
        // A missing or non-numeric result makes the null assertion or toInt throw inside
        // runCatching, which then falls back to 1 and so leads to the error dialog.
        val resultValue: Int = with(uri) {
            kotlin.runCatching {
                val q = getQueryParameter("result")
                q?.toInt()!!
            }.getOrDefault(1)
        }
        when (resultValue) {
            0 -> {
                val contractStatus: ContractStatus = with(uri) {
                    kotlin.runCatching {
                        val q = getQueryParameter("contractStatus")
                        q?.toInt()?.let { statusCode ->
                            ContractStatus::class.java.enumConstants
                                .let {
                                    // An out-of-range status maps to the first ContractStatus,
                                    // while a missing or non-numeric one yields null, and openUrl
                                    // then returns without registering.
                                    if (statusCode >= it.size) {
                                        it[0]
                                    } else {
                                        it[statusCode]
                                    }
                                }
                        }
                    }.getOrNull()
                } ?: return

                // A missing pay type throws while a missing device just returns, so a payment is
                // registered only when both are present.
                val payType: GpsDevice.PayType =
                    carrierViewModel.payType ?: throw IllegalStateException()
                val device: GpsDevice =
                    carrierViewModel.device ?: return

                carrierHolder.registerPaymentCompleted(
                    device, payType, contractStatus, shareData, carrierViewModel.pricePlan
                )
            }
            2 -> {
                carrierHolder.moveNetworkCheckScreen()
            }
            else -> {
                requireContext()
                    .let { context ->
                        SelectionDialog(context, "SET_S29").apply {
                            setMessage(R.string.SET_D29_MESSAGE)
                            setPositiveButton(R.string.SET_D29_BUTTON1, null)
                            // Dismissing the dialog hands control to the click listener built with
                            // this fragment.
                            params.dismissListener = CarrierPaymentClickListener(this@LanlaBexFragment, 0)
                        }.show()
                    }
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            isVisible = true
            // Only Au, Docomo and Softbank have titles; any other pay type, or a null one, throws.
            val title = carrierViewModel.payType?.let { payType ->
                getString(
                    when (payType) {
                        GpsDevice.PayType.Au -> R.string.SET_W04_2_1
                        GpsDevice.PayType.Docomo -> R.string.SET_W04_2_2
                        GpsDevice.PayType.Softbank -> R.string.SET_W04_2_3
                        else -> throw IllegalArgumentException()
                    }
                )
            } ?: run {
                throw IllegalArgumentException()
            }
            setTitle(title)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
