/*
 * Hosts the password change screen: three password fields each get a text watcher, and a toolbar
 * complete item and a reset button pass their clicks to a PasswordChangeDeps presenter built in
 * onViewCreated. The complete item's enabled state is kept in the fragment-scoped
 * PasswordChangeViewModel, so resetToolbar and clearMenu can reapply it with
 * updateCompleteButton(null) each time they rebuild the toolbar. The presenter is lateinit, so
 * reaching it before onViewCreated has run throws UninitializedPropertyAccessException.
 */
package jp.co.oblato.miteneGPS.function.set.s23

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragment.BaseFragment
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.device2.ShareData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import password.change.PasswordChangeDeps
import password.change.PasswordChangeView
import password.change.PasswordChangeViewModel
import password.change.PasswordTextWatcher

/**
 * パスワード変更画面
 */
class PasswordChangeFragment :
    BaseFragment(R.layout.fragment_set_s23_password_change),
    PasswordChangeView {
    /**
     * シェア用データを保持するViewModel
     */
    val accountViewModel: ShareData by activityViewModels()

    /**
     * 画面用データを保持するViewModel
     */
    private val stateViewModel: PasswordChangeViewModel by viewModels()

    /**
     * プレゼンター
     */
    lateinit var presenter: PasswordChangeDeps

    /**
     * 完了メニュー
     */
    private var completeMenuItem: MenuItem? = null

    /**
     * 完了ボタンの有効/無効制御
     *
     * @param enabled 有効/無効 nullの場合はViewModelの保持状態を使う
     */
    fun updateCompleteButton(enabled: Boolean?) {
        // A null argument replays the stored state. For example, after a rebuild with inProgress
        // true, updateCompleteButton(null) enables the new item and writes true back unchanged.
        val isEnabled = enabled ?: stateViewModel.inProgress
        // Until clearMenu has inflated the menu the item is null, so only the stored state
        // changes; the updateCompleteButton(null) that runs after inflation then applies it.
        completeMenuItem?.isEnabled = isEnabled
        stateViewModel.inProgress = isEnabled
    }

    override fun isDeviceRegistration(): Boolean {
        return true
    }

    override fun onStart() {
        // Each field gets its own watcher holding this fragment and a distinct index: 0 for the
        // current password, 1 for the new one and 2 for the confirmation.
        requireView().findViewById<TextInputEditText>(R.id.input_current_password)
            .addTextChangedListener(PasswordTextWatcher(this, 0))
        requireView().findViewById<TextInputEditText>(R.id.input_new_password)
            .addTextChangedListener(PasswordTextWatcher(this, 1))
        requireView().findViewById<TextInputEditText>(R.id.input_new_password_confirm)
            .addTextChangedListener(PasswordTextWatcher(this, 2))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenterの設定
        presenter =
            PasswordChangeDeps(
                requireContext(),
                lifecycleScope,
                this,
                LocationRepository(),
                OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
            )

        hideKeyboardOnTouch()

        // The listener is set after the presenter is assigned above, so a click reaches an
        // initialized presenter.
        requireView().findViewById<MaterialButton>(R.id.btn_password_reset).setOnClickListener {
            presenter.clickResetPassword()
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S23_2)
        }
        // Reapplies the stored enabled state once the toolbar has been reset.
        updateCompleteButton(null)
    }

    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        toolbar?.apply {
            inflater.inflate(R.menu.menu_complete_button, menu)
            // The first item of the inflated menu is taken as the complete item, so that item must
            // stay first in menu_complete_button. If toolbar is null, this whole block is skipped
            // and completeMenuItem keeps its earlier value.
            completeMenuItem = menu.getItem(0)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.item_complete_button -> {
                        // 完了ボタン
                        presenter.clickComplete(item)
                        true
                    }

                    else -> false
                }
            }
        }
        // Applies the stored state to the newly inflated item, replacing the state the menu
        // resource gave it.
        updateCompleteButton(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** No views are cached on this screen; BaseFragment calls this when the view is destroyed. */
    override fun clearFindViewByIdCache() {}

    /** The view of [id] on this screen, which the watchers and handlers look up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        /** A constant the screen's listeners read (and never use). */
        const val DEFAULT_INT = 0
    }
}
