/*
 * Shows one follower's mail address and offers a button that deletes that member. onArguments
 * fills the view model with the device and the member's user id and address. onViewCreated then
 * builds the presenter with this fragment as its view and binds the address label and the delete
 * button. The presenter can read the member data through memberInfo, so the arguments must be
 * applied before a delete is started.
 */
package jp.co.oblato.miteneGPS.function.set.s11

import app.settings.operationmode.OperationModeHolder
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

    private val memberViewModel: MemberInfoViewModel by viewModels()

    /** The member shown (device, user id, address), as the delete job reads it. */
    fun memberInfo(): MemberInfoViewModel = memberViewModel

    /**
     * Set in onViewCreated before the button listener is attached. The listener reads it only at
     * click time, so it is always ready.
     */
    lateinit var presenter: MemberInfoPresenter

    override fun onArguments(bundle: Bundle) {
        // SafeArgsでパラメータ受け取り
        val args = MemberInfoFragmentArgs.fromBundle(bundle)
        // The device and member identity come only from the navigation arguments; nothing here
        // changes them afterwards.
        memberViewModel.deviceId = args.deviceId
        memberViewModel.deviceName = args.deviceName
        memberViewModel.userId = args.userId
        memberViewModel.mailAddress = args.mailAddress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = MemberInfoPresenter(
            lifecycleScope,
            this,
            PushNotificationService(),
            OperationModeHolder(lifecycle, findNavController())
        )

        // メールアドレス表示
        label_mail_address.text = memberViewModel.mailAddress

        // 削除ボタン
        btn_delete_follower.setOnClickListener { presenter.onClickDelete() }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun resetToolbar() {
        super.resetToolbar()
        // Each reset shows the toolbar with this screen's title.
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S11_2)
        }
    }
}
