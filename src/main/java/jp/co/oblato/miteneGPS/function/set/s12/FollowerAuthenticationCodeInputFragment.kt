package jp.co.oblato.miteneGPS.function.set.s12

import action.DeviceActionHandler
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import followerauth.FollowerAuthPresenter
import follower.FollowerAuthView
import follower.FollowerAuthViewModel
import followerauth.FollowerAuthenticationCodeInputFragmentArgs
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s12_follower_authentication_code_input.*
import app.tellenex.notification.PushNotificationService

/**
 * フォロワー認証コード入力画面。
 */
class FollowerAuthenticationCodeInputFragment : BaseFragment(R.layout.fragment_set_s12_follower_authentication_code_input), FollowerAuthView {

    private val viewModel: FollowerAuthViewModel by viewModels()

    lateinit var controller: FollowerAuthPresenter

    /** 入力欄にエラーを表示する。エラーがあるときは次へボタンを無効にする。 */
    fun showCodeError(messageResId: Int?) {
        // Clearing the error does not re-enable the next button; that is left to other code.
        if (messageResId == null) {
            input_layout_follower_code.error = null
        } else {
            input_layout_follower_code.error = getString(messageResId)
            // Disabled on any error so an invalid code cannot be submitted.
            btn_next.isEnabled = false
        }
    }

    override fun readArguments(bundle: Bundle) {
        // Navigation Safe Argsでパラメータ受け取り
        val args = FollowerAuthenticationCodeInputFragmentArgs.fromBundle(bundle)
        viewModel.deviceId = args.deviceId
        viewModel.deviceName = args.deviceName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = FollowerAuthPresenter(
            lifecycleScope,
            this,
            PushNotificationService(),
            DeviceActionHandler(lifecycle, findNavController())
        )

        // Called before the input listeners are set up.
        BaseFragment.installTouchListener(this)

        // フォロワー認証コード入力
        input_follower_code?.apply {
            // Every edit, including clearing, is forwarded to the presenter for validation.
            addTextChangedListener { text -> controller.onCodeChanged(text) }
            // Appended, so any length or other filters from the layout stay in place, and typed
            // letters become upper case.
            filters += InputFilter.AllCaps()
        }

        // 次へボタン
        btn_next.setOnClickListener { controller.onClickNext() }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S12_2)
        }
    }
}
