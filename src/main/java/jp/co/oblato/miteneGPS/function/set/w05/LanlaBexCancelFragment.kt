/*
 * Shows a WebView that opens the carrier-payment cancellation page and reacts when the page
 * navigates to a result address. onArguments must first put the device and allowList into the
 * fragment's LanlaBexCancelState, because getInitialUrl and resetToolbar both read that device and
 * throw when it is missing. openUrl reads the integer "result" query parameter. A value of 0 hands
 * the cancellation to LanlaBexCancelResultHolder, 2 navigates back, and any other value shows a
 * dialog that pops the screen when dismissed.
 */
package jp.co.oblato.miteneGPS.function.set.w05

import navutil.ActionDispatcher
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.ServerEnvironment
import app.fragment.WebFragment
import lanlabex.LanlaBexCancelResultHolder
import lanlabex.LanlaBexCancelState
import lanlabex.LanlaBexCancelFragmentArgs
import app.dialog.SelectionDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.entity.GpsDevice.PayType
import app.settings.operationmode.OperationModeHolder
import app.device2.ShareData

/**
 * キャリア決済解約WebViewフラグメント
 */
class LanlaBexCancelFragment : WebFragment() {

    /**
     * Returned by getBaseUrl. The host is the domain of the first declared ServerEnvironment
     * constant, except that Stub is swapped for Develop, so a Stub build still gets an https
     * address under a real domain.
     */
    private val resultUrl : String = Uri
        .Builder()
        .apply {
            scheme("https")
            // スタブ環境の場合は開発環境のドメインを使う
            val environment = ServerEnvironment::class.java.enumConstants[0]
            authority(
                (if (environment == ServerEnvironment.Stub) ServerEnvironment.Develop else environment).domain
            )
            path("/app/CarrierEndResult")
        }
        .build()
        .toString()

    private val carrierViewModel : LanlaBexCancelState by viewModels()

    /** viewModel共有 */
    private val shareViewModel by activityViewModels<ShareData>()

    /**
     * Lazy, so lifecycleScope and findNavController() are first read on first use rather than
     * while the fragment is being constructed.
     */
    val resultHolder by lazy {
        LanlaBexCancelResultHolder(
            lifecycleScope,
            OperationModeHolder(lifecycle, findNavController()),
        )
    }

    /**
     * 初期化 URL を生成し、返却する。
     *
     * @return 初期化 URL
     */
    override fun getInitialUrl() : String {
        val viewModel = getViewModel()
        return Uri
            .Builder()
            .apply {
                scheme("https")
                authority(ServerEnvironment::class.java.enumConstants[0].domain)
                path("/app/CarrierEnd")
                // A null device throws IllegalArgumentException, so onArguments must have set the
                // device before the page is loaded.
                viewModel.device?.let { device ->
                    appendQueryParameter("deviceId", device.deviceId.toString())
                } ?: throw IllegalArgumentException()
                // A null token from MiteneGpsApp throws IllegalStateException instead of sending
                // the request without a token.
                appendQueryParameter("token", MiteneGpsApp.token() ?: throw IllegalStateException())
            }
            .build()
            .toString()
    }

    override fun getBaseUrl() : String = resultUrl

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            title = getString(
                when (getViewModel().device?.payType) {
                    PayType.Au -> R.string.SET_W05_2_1
                    PayType.Docomo -> R.string.SET_W05_2_2
                    PayType.Softbank -> R.string.SET_W05_2_3
                    else -> throw IllegalArgumentException()
                }
            )
        }
    }

    /**
     * キャリア決済解約処理結果が返ってくる。
     */
    override fun openUrl(url : String) {
        val uri = Uri.parse(url)
        // 結果が取得できない場合は 1 として扱う
        val result = runCatching { uri.getQueryParameter("result")?.toInt()!! }.getOrDefault(1)
        when (result) {
            // キャリア決済解約結果
            0 -> {
                // The optional deleteDate parameter is passed through as a nullable string; if
                // there is no device, nothing happens.
                getViewModel().device?.let { device ->
                    resultHolder.dispatchCancelPayType(
                        device = device,
                        shareData = shareViewModel,
                        deleteDate = uri.getQueryParameter("deleteDate"),
                    )
                }
            }

            2 -> {
                resultHolder.operationModeHolder.let { holder ->
                    ActionDispatcher.navigateBack(holder.lifecycle, holder.navController)
                }
            }

            // キャリア決済解約結果（失敗/不明）
            else -> {
                SelectionDialog.Builder(context = requireContext(), tag = "SET_D31").apply {
                    setMessage(R.string.SET_D31_MESSAGE)
                    setPositiveButton(R.string.SET_D31_BUTTON1, null)
                    // The positive button has no handler of its own, so closing the screen happens
                    // here and runs however the dialog is dismissed.
                    setOnDismissListener {
                        // WebView画面を閉じる
                        findNavController().popBackStack()
                    }
                }.show()
            }
        }
    }

    fun getViewModel() : LanlaBexCancelState = carrierViewModel

    override fun getWebPageViewModel() : LanlaBexCancelState = carrierViewModel

    /**
     * 引数を受取る。
     *
     * @param arguments 引数
     */
    override fun onArguments(arguments : Bundle) {
        with(LanlaBexCancelFragmentArgs.fromBundle(arguments)) {
            getViewModel().device = device
            getViewModel().history.addAll(elements = allowList)
        }
    }
}
