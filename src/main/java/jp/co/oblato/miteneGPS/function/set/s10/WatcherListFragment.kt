/*
 * Shows the followers of one device as a list and lets the device's owner manage them. onArguments
 * copies the arguments into the view model. onViewCreated builds the controller, subscribes to
 * results that later screens leave on this back-stack entry, and builds the rows with updateItems.
 * onResume then hands those rows to the list's adapter, creating the adapter on first use. Rows
 * rebuilt earlier therefore appear only once the screen resumes.
 */
package jp.co.oblato.miteneGPS.function.set.s10

import app.settings.operationmode.OperationModeHolder
import app.adapters.FollowerListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.BaseFragment
import app.device.DeviceRepository
import app.family.model.MemberInfo
import app.family.model.MemberRole
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.android.synthetic.main.fragment_set_s10_watcher_list.*
import app.viewmodel.WatcherListController
import app.viewmodel.WatcherListArgs
import app.viewmodel.WatcherListObserver
import app.viewmodel.WatcherListView
import app.viewmodel.WatcherListViewModel

/**
 * 見守り設定・フォロワー一覧画面。
 */
class WatcherListFragment : BaseFragment(R.layout.fragment_set_s10_watcher_list), WatcherListView {

    /**
     * Filled by onArguments, then read by updateItems and by the gear-icon visibility check.
     */
    val watcherViewModel: WatcherListViewModel by viewModels()

    /**
     * Rebuilt in place by updateItems and given to the adapter by reference, so it is cleared and
     * refilled rather than replaced.
     */
    private val items = ArrayList<MemberInfo>()

    lateinit var controller: WatcherListController

    override fun onArguments(bundle: Bundle) {
        // Navigation Safe Argsでパラメータ受け取り
        val args = WatcherListArgs.fromBundle(bundle)
        watcherViewModel.deviceId = args.deviceId
        watcherViewModel.deviceName = args.deviceName
        // Only the Owner authority makes the viewer an owner; every other value gives the
        // read-only view.
        watcherViewModel.isOwner = args.authority == GpsDevice.Authority.Owner
        // A missing follower list becomes empty, so updateItems needs no null check.
        watcherViewModel.watcherList = args.watcherList.followerList ?: ArrayList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Click handlers set in onResume read this property when fired, and onResume always runs
        // after this.
        controller = WatcherListController(
            context,
            lifecycleScope,
            this,
            DeviceRepository(),
            OperationModeHolder(lifecycle, findNavController())
        )

        // 遷移先の画面から返された結果を受け取る
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Long>("S11UserId").observe(viewLifecycleOwner, WatcherListObserver(0, handle, this))
        }
        // A watcher added by code (SET-S12) comes back as a member under "S12Item".
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<MemberInfo>("S12Item").observe(viewLifecycleOwner, WatcherListObserver(1, handle, this))
        }

        // 歯車アイコン: オーナーのみ表示
        img_follower_setting_container.visibility = if (watcherViewModel.isOwner) View.VISIBLE else View.GONE

        updateItems()
    }

    /** フォロワー一覧から表示項目を作り直す。 */
    fun updateItems() {
        // Clearing first keeps repeated calls from duplicating rows. The stable sort by the role's
        // natural order keeps followers of the same role in their incoming order.
        items.clear()
        watcherViewModel.watcherList.forEach { follower ->
            items += MemberInfo().apply {
                // Authority 0 marks the owner row, which is always disabled. Follower rows are
                // enabled only for an owner viewer. Example: an owner viewer with authorities [1,
                // 0] gets Follower (enabled), Owner (disabled), then an add row.
                role = if (follower.authority == 0) MemberRole.Owner else MemberRole.Follower
                timestamp = follower.userId
                name = follower.mailAddress
                enabled = if (follower.authority == 0) false else watcherViewModel.isOwner
            }
        }
        // Only owners get the add row, and it is always enabled.
        if (watcherViewModel.isOwner) {
            items += MemberInfo().apply {
                role = MemberRole.AddButton
                enabled = true
            }
        }
        // 表示順に並べ替える
        items.sortWith(compareBy { it.role })
    }

    override fun onResume() {
        super.onResume()
        // If the list view is absent, nothing is bound.
        list_follower?.apply {
            val currentAdapter = adapter
            // An existing adapter is fully refreshed on each resume, since updateItems reports no
            // per-row changes. An adapter of another type is left as is.
            if (currentAdapter != null) {
                if (currentAdapter is FollowerListAdapter) {
                    currentAdapter.items = this@WatcherListFragment.items
                    currentAdapter.notifyDataSetChanged()
                }
            } else {
                // First resume after the view is created: attach a layout manager and an adapter
                // whose clicks go to the controller.
                layoutManager = LinearLayoutManager(requireContext())
                adapter = FollowerListAdapter(requireContext(), this@WatcherListFragment.items)
                    .apply { onItemClick = { controller.onClickMember(it) } }
            }
        }
    }

    /** This screen keeps no view cache, so there is nothing to clear. */
    override fun clearFindViewByIdCache() {}

    override fun resetToolbar() {
        super.resetToolbar()
        // Each reset shows the toolbar with this screen's title.
        toolbar?.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S10_2)
        }
    }
}
