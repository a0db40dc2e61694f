/*
 * Shows a confirmation of a pricing plan change for one device. onArguments copies the device, the
 * simulated change response and the plan number from navigation arguments into the fragment's view
 * model, and onViewCreated then builds the presenter and fills the text views from that state. The
 * difference amount, the tax on it rounded up to a whole number, their sum and the reformatted
 * processing date are all derived from the response and shown with digit grouping. The change
 * button gets a click listener carrying the response and the device. Views come through a per-id
 * cache that is emptied when the view is destroyed.
 */
package jp.co.oblato.miteneGPS.function.set.s45

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.e_2
import com.google.android.material.button.MaterialButton
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import pricingplan.PricingPlanConfirmationFragmentArgs
import androidx.navigation.fragment.findNavController
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import pricingplan.PricingPlanClickListener
import pricingplan.PricingPlanConfirmationView
import pricingplan.PricingPlanContext
import pricingplan.PricingPlanViewModel
import app.device2.ShareData
import util.toDate
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PricingPlanConfirmationFragment :
    BaseFragment(R.layout.fragment_set_s45_pricing_plan_confirmation), PricingPlanConfirmationView {
    lateinit var presenter: PricingPlanContext
    /**
     * Maps layout ids to views already found; it must be cleared along with the view hierarchy so
     * that no view from a destroyed layout is returned later.
     */
    private val viewCache = mutableMapOf<Int, View>()
    val planViewModel: PricingPlanViewModel by viewModels()
    val shareData: ShareData by activityViewModels()

    /**
     * Caches lookups per id until clearFindViewByIdCache clears the map. Returns null while the fragment has
     * no view, and the unchecked cast trusts the caller's type parameter.
     */
    fun <T : View> getCachedView(resId: Int): T? {
        var cachedView = viewCache[resId]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(resId) ?: return null
            viewCache[resId] = cachedView
        }
        return cachedView as T
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }
    override fun isDeviceRegistration() = true

    /**
     * onViewCreated shows nothing unless this has set a device, and shows only the plan name
     * unless it has also set a response.
     */
    override fun onArguments(savedInstanceState: Bundle) {
        PricingPlanConfirmationFragmentArgs.fromBundle(savedInstanceState).let {
            planViewModel.run {
                planViewModel.device = it.device
                planViewModel.response = it.simulateChangePricePlan
                planViewModel.pricePlan = it.pricePlan
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = PricingPlanContext(
            requireContext(),
            lifecycleScope,
            this,
            LocationRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        planViewModel.device?.let { device ->
            val pricePlan: Int = planViewModel.pricePlan
            val serialNumber = device.serialNumber
            // Plan number 2 selects one name text and every other value, including 0, selects the
            // other; both insert the serial number.
            if (pricePlan == 2) {
                getCachedView<TextView>(R.id.txt_plan_name)!!.apply {
                    text = getString(R.string.SET_S45_4_1_1, serialNumber)
                }
            } else {
                getCachedView<TextView>(R.id.txt_plan_name)!!.apply {
                    text = getString(R.string.SET_S45_4_1_2, serialNumber)
                }
            }
            planViewModel.response?.let { response ->

                val difference: BigDecimal = BigDecimal(response.differenceAmount)
                val taxRate: BigDecimal = BigDecimal(response.taxRate)
                val differenceTaxPrice: BigDecimal = difference.multiply(taxRate.divide(BigDecimal(100)))
                    .setScale(0, RoundingMode.UP)

                val logDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                // The processing date must match this pattern exactly or parse throws; the
                // reformatting keeps the minutes and drops the seconds.
                val dateTime = LocalDateTime.parse(response.processingDate, logDateTimeFormatter)
                val nextPaymentAttempt = dateTime?.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")) ?: ""

                // toInt drops any fraction, and %,d adds grouping separators for the default
                // locale, so 1234 shows as 1,234 in an English locale.
                getCachedView<TextView>(R.id.txt_difference)!!.apply {
                    text = getString(
                        R.string.SET_S45_4_2,
                        String.format("%,d", difference.toInt())
                    )
                }

                getCachedView<TextView>(R.id.txt_tax_price)!!.apply {
                    text = getString(
                        R.string.SET_S45_5_2,
                        // 消費税額
                        String.format("%,d", differenceTaxPrice.toInt())
                    )
                }

                getCachedView<TextView>(R.id.txt_sum_price)!!.apply {
                    text = getString(
                        R.string.SET_S45_6,
                        // 商品金額＋消費税額
                        String.format("%,d", difference.add(differenceTaxPrice).toInt())
                    )
                }
                getCachedView<TextView>(R.id.txt_difference_day)!!.apply {
                    text = getString(
                        R.string.SET_S45_7,
                        nextPaymentAttempt
                    )
                }

                // The next payment attempt is converted with toDate and passed to e_2.A; when it
                // is null, null is passed as the format argument.
                getCachedView<TextView>(R.id.view_difference_description)!!.apply {
                    text = getString(R.string.SET_S45_8, response.nextPaymentAttempt?.toDate()?.let { e_2.A(it) })
                }

                getCachedView<MaterialButton>(R.id.btn_pricing_plan_change)!!.apply {
                    setOnClickListener(
                        PricingPlanClickListener(
                            this@PricingPlanConfirmationFragment,
                            response, device, 0
                        )
                    )
                }
            }
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()

        toolbar?.apply {
            isVisible = true
            setTitle(R.string.SET_S45_2)
        }
    }

    /**
     * Clears the cache once the view is gone, so the next view creation looks up fresh views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
