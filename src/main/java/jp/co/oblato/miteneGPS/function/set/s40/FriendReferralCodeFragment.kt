package jp.co.oblato.miteneGPS.function.set.s40

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.devmenu.a_2
import app.profile.crop.FragmentCallback
import app.fragment.BaseFragment
import invite.InviteCodeShareListener
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s40_friend_referral_code.*
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import referral.FriendReferralPresenter
import referral.FriendReferralView
import scopes.FragmentScopes
import shared.ShareData

/**
 * Shows the user's invite code with copy and share actions.
 */
class FriendReferralCodeFragment : BaseFragment(R.layout.fragment_set_s40_friend_referral_code), FriendReferralView {

    /**
     * Always true for this screen, whatever that flag controls in BaseFragment.
     */
    override fun isDeviceRegistration(): Boolean {
        return true
    }

    override fun onArguments(args: Bundle?) {
        // nothing to do
    }

    /**
     * Activity-scoped, so it reads the userInfo held by the host activity, not state owned by this
     * fragment.
     */
    private val viewModel: ShareData by activityViewModels()
    private lateinit var presenter: FriendReferralPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = requireContext()
        val scope = lifecycleScope
        val config = LocationRepository()

        presenter = FriendReferralPresenter(
            context,
            scope,
            this,
            config,
            OperationModeHolder(lifecycle, FragmentScopes.from(this))
        )

        // Without an invite code the buttons keep their layout text and get no listeners, so
        // tapping them does nothing.
        val code = viewModel.userInfo?.inviteCode ?: return
        btn_referral_code_copy.text = code
        btn_referral_code_copy.setOnClickListener(a_2(22, this))
        // The code is captured when the listener is created; later changes to userInfo do not
        // reach it.
        btn_code_share.setOnClickListener(InviteCodeShareListener(10, this, code))
    }

    override fun resetToolbar() {
        super.resetToolbar()

        val toolbar: Toolbar = getToolbar() ?: return

        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S40_2)
        }
    }

    /**
     * Repeats the title from resetToolbar and adds the complete button, whose clicks go to this
     * fragment through FragmentCallback.
     */
    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)

        val toolbar: Toolbar = getToolbar() ?: return

        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S40_2)

            menuInflater.inflate(R.menu.menu_complete_button, menu)
            setOnMenuItemClickListener(
                FragmentCallback(9, this@FriendReferralCodeFragment)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
