/*
 * Shows the user's invite code with copy and share buttons, and adds a complete button to the
 * toolbar menu whose taps go to the presenter. onViewCreated first builds a
 * FriendReferralCodePresenter, then reads the code from the activity-scoped viewModel. If userInfo
 * or inviteCode is null, it returns early: the copy button keeps its layout text and neither
 * button gets a listener. The menu still works in that case, because the presenter is assigned
 * before the early return.
 */
package jp.co.oblato.miteneGPS.function.set.s40

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.devmenu.a_2
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s40_friend_referral_code.*
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import friend.referral.FriendReferralCodePresenter
import referral.FriendReferralView
import androidx.navigation.fragment.findNavController

class FriendReferralCodeFragment : BaseFragment(R.layout.fragment_set_s40_friend_referral_code), FriendReferralView {

    /**
     * Returns a fixed true to BaseFragment for this screen.
     */
    override fun isDeviceRegistration(): Boolean {
        return true
    }

    override fun onArguments(args: Bundle) {
        // nothing to do
    }

    // viewModel: BaseFragment's activity-scoped ShareData, so it reads the userInfo held by the
    // host activity, not state owned by this fragment.
    lateinit var presenter: FriendReferralCodePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = requireContext()
        val scope = lifecycleScope
        val config = LocationRepository()

        presenter = FriendReferralCodePresenter(
            context,
            scope,
            this,
            config,
            OperationModeHolder(lifecycle, findNavController())
        )

        // The early return also skips both click listeners, so the buttons do nothing without a
        // code.
        val code = viewModel.userInfo?.inviteCode ?: return
        btn_referral_code_copy.text = code
        btn_referral_code_copy.setOnClickListener(a_2(22, this))
        // The share listener receives the code read here, so a later change to userInfo does not
        // reach it.
        btn_code_share.setOnClickListener(a_2(10, this, 0, code))
    }

    override fun resetToolbar() {
        super.resetToolbar()

        val toolbar: Toolbar = this.toolbar ?: return

        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S40_2)
        }
    }

    /**
     * Repeats resetToolbar's title setup and also inflates the complete-button menu into the menu
     * passed in.
     */
    override fun clearMenu(menu: Menu, menuInflater: MenuInflater) {
        super.clearMenu(menu, menuInflater)

        val toolbar: Toolbar = this.toolbar ?: return

        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S40_2)

            menuInflater.inflate(R.menu.menu_complete_button, menu)
            // The presenter's Boolean result tells the toolbar whether the item click was handled.
            setOnMenuItemClickListener { presenter.onMenuItemClick(it) }
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
