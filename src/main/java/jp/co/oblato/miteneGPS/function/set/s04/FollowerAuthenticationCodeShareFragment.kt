/*
 * Shows a follower authentication code screen, with the layout depending on whether a code is
 * stored. onArguments puts the code from the navigation arguments into a fragment-scoped view
 * model. onViewCreated reads it back: with a code, the code appears on the copy button and the
 * copy, share and reissue controls show; without one, only the issue button shows. Every button
 * and the toolbar's complete item send their events to one presenter, which is rebuilt on each
 * view creation.
 */
package jp.co.oblato.miteneGPS.function.set.s04

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder
import app.fragment.BaseFragment
import androidx.navigation.fragment.findNavController
import followercode.FollowerAuthenticationCodeView
import followercode.FollowerAuthenticationCodeViewModel
import followercode.FollowerAuthenticationCodePresenter
import followercode.FollowerAuthenticationCodeShareFragmentArgs
import app.device2.ShareData
import jp.co.oblato.miteneGPS.R

class FollowerAuthenticationCodeShareFragment :
    BaseFragment(R.layout.fragment_set_s04_follower_authentication_code_sharing),
    FollowerAuthenticationCodeView {

    /**
     * viewModels() ties this view model to the fragment rather than to its view, so the code
     * stored here outlives a rebuilt view.
     */
    private val codeViewModel by viewModels<FollowerAuthenticationCodeViewModel>()
    private val sharedViewModel by activityViewModels<ShareData>()

    override fun onArguments(bundle: Bundle) {
        // Called only with arguments; without them the code stays as it is in the view model, so
        // the code survives view recreation without new arguments.
        val args = FollowerAuthenticationCodeShareFragmentArgs.fromBundle(bundle)
        // onViewCreated reads this value to decide which buttons are visible.
        codeViewModel.code = args.followerAuthenticationCode
    }

    override fun isDeviceRegistration(): Boolean {
        return true
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FollowerAuthenticationCodePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the fragment's lifecycleScope, not viewLifecycleOwner's, and replaced each time
        // the view is created.
        presenter = FollowerAuthenticationCodePresenter(requireContext(), lifecycleScope, this, DeviceRepository(), OperationModeHolder(lifecycle, findNavController()))
        // The let block ends with an assignment, so it yields Unit and is never null; the run
        // branch below therefore runs only when the code is null.
        codeViewModel.code?.let {
            // The copy button shows the code itself as its text.
            requireView().findViewById<MaterialButton>(R.id.btn_follower_code_copy).text = it
            requireView().findViewById<MaterialButton>(R.id.btn_follower_code_copy).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.label_copy_description).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_share).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_reissue).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_issue).visibility = View.GONE
        } ?: run {
            requireView().findViewById<MaterialButton>(R.id.btn_follower_code_copy).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.label_copy_description).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.btn_share).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.btn_reissue).visibility = View.GONE
            // Issue and reissue are never visible together: issue shows only when there is no
            // code.
            requireView().findViewById<MaterialButton>(R.id.btn_issue).visibility = View.VISIBLE
        }
        // All four buttons call the same presenter.onClick, which gets the clicked view as the
        // only sign of which button fired.
        requireView().findViewById<MaterialButton>(R.id.btn_follower_code_copy).setOnClickListener { presenter.onClick(it) }
        requireView().findViewById<MaterialButton>(R.id.btn_share).setOnClickListener { presenter.onClick(it) }
        requireView().findViewById<MaterialButton>(R.id.btn_reissue).setOnClickListener { presenter.onClick(it) }
        requireView().findViewById<MaterialButton>(R.id.btn_issue).setOnClickListener { presenter.onClick(it) }
    }

    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.let {
            it.visibility = View.VISIBLE
            it.setTitle(R.string.SET_S04_2)
        }
    }

    /**
     * Sets the same title as resetToolbar, and also inflates the complete button menu.
     */
    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        toolbar?.let {
            it.visibility = View.VISIBLE
            it.setTitle(R.string.SET_S04_2)
            inflater.inflate(R.menu.menu_complete_button, menu)
            it.setOnMenuItemClickListener { item ->
                // Toolbarの完了ボタンの処理
                presenter.onMenuItemClick(item)
                // Returns true after the presenter call, so the click always counts as handled.
                true
            }
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
