/*
 * Lets the user type a follower authentication code for one device and then continue. onArguments
 * stores the device in the view model. onViewCreated builds the presenter, which receives every
 * edit of the code and the next-button click. The presenter reports problems back through
 * showCodeError, which sets or clears the field's error text. The presenter is created before any
 * listener is attached, because each listener reads it when fired.
 */
package jp.co.oblato.miteneGPS.function.set.s12

import app.settings.operationmode.OperationModeHolder
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import follower.FollowerAuthState
import follower.FollowerAuthView
import follower.FollowerAuthViewModel
import follower.FollowerAuthArgs
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s12_follower_authentication_code_input.*
import app.tellenex.notification.PushNotificationService

/**
 * フォロワー認証コード入力画面。
 */
class FollowerAuthenticationCodeInputFragment : BaseFragment(R.layout.fragment_set_s12_follower_authentication_code_input), FollowerAuthView {

    /** The device a watcher is added to (from the arguments), as the jobs read it. */
    val viewModelLazy = viewModels<FollowerAuthViewModel>()
    /**
     * Each read goes through the same lazy delegate, so onArguments and later code share one view
     * model instance.
     */
    private val authViewModel: FollowerAuthViewModel get() = viewModelLazy.value

    lateinit var presenter: FollowerAuthState

    /** 入力欄にエラーを表示する。エラーがあるときは次へボタンを無効にする。 */
    fun showCodeError(messageResId: Int?) {
        // A null message clears only the error text. It does not re-enable the next button, which
        // stays disabled after an earlier error.
        if (messageResId == null) {
            input_layout_follower_code.error = null
        } else {
            input_layout_follower_code.error = getString(messageResId)
            btn_next.isEnabled = false
        }
    }

    override fun onArguments(bundle: Bundle) {
        // Navigation Safe Argsでパラメータ受け取り
        val args = FollowerAuthArgs.fromBundle(bundle)
        authViewModel.deviceId = args.deviceId
        authViewModel.deviceName = args.deviceName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built first, because the text listener and the click listener below read this property.
        presenter = FollowerAuthState(
            lifecycleScope,
            this,
            PushNotificationService(),
            OperationModeHolder(lifecycle, findNavController())
        )

        hideKeyboardOnTouch()

        // フォロワー認証コード入力
        input_follower_code?.apply {
            // Fired on every edit, with the field's current text.
            addTextChangedListener { text -> presenter.onCodeChanged(text) }
            // The filter is appended to any filters the field already has. It upper-cases typed
            // letters before they enter the text, so the listener only ever sees upper-case
            // letters.
            filters += InputFilter.AllCaps()
        }

        // 次へボタン
        btn_next.setOnClickListener { presenter.onClickNext() }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            // Each reset shows the toolbar with this screen's title.
            setTitle(R.string.SET_S12_2)
        }
    }
}
