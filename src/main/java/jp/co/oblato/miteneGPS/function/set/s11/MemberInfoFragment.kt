package jp.co.oblato.miteneGPS.function.set.s11

import action.DeviceActionHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s11_member_info.*
import member.MemberInfoFragmentArgs
import member.MemberInfoPresenter
import member.MemberInfoView
import member.MemberInfoViewModel
import app.tellenex.notification.PushNotificationService

/**
 * メンバー情報画面。
 */
class MemberInfoFragment : BaseFragment(R.layout.fragment_set_s11_member_info), MemberInfoView {

    private val viewModel: MemberInfoViewModel by viewModels()

    lateinit var controller: MemberInfoPresenter

    override fun readArguments(bundle: Bundle) {
        // SafeArgsでパラメータ受け取り
        val args = MemberInfoFragmentArgs.fromBundle(bundle)
        // Values are kept in the view model so they survive view recreation while the fragment
        // lives.
        viewModel.deviceId = args.deviceId
        viewModel.deviceName = args.deviceName
        viewModel.userId = args.userId
        viewModel.mailAddress = args.mailAddress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created per view, so it is replaced each time the view is recreated.
        controller = MemberInfoPresenter(
            lifecycleScope,
            this,
            PushNotificationService(),
            DeviceActionHandler(lifecycle, findNavController())
        )

        // メールアドレス表示
        label_mail_address.text = viewModel.mailAddress

        // 削除ボタン
        btn_delete_follower.setOnClickListener { controller.onClickDelete() }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S11_2)
        }
    }
}
