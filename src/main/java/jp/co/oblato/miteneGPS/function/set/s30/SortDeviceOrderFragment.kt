/*
 * Shows the devices in a list the user reorders by dragging, and sends that order when the
 * complete menu item is tapped. The list is built once from the device keys in the activity-shared
 * ShareData, sorted by sortOrder, and kept in the fragment-scoped view model. A recreated view
 * therefore reuses the list instead of sorting again. The same list object goes to the adapter, to
 * the drag callback and, on completion, to WatchDeviceSyncTask. That task runs on the IO
 * dispatcher after sendRequest(null).
 */
package jp.co.oblato.miteneGPS.function.set.s30

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device2.ShareData
import app.device.watch.WatchDeviceSyncTask
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jp.co.oblato.miteneGPS.R
import app.device.DeviceRepository
import app.settings.operationmode.OperationModeHolder as DeviceActionHandler
import app.device.watch.DeviceDragCallback
import app.device.watch.SortDeviceOrderDependencies
import app.device.watch.SortDeviceOrderView
import app.device.watch.SortDeviceOrderViewModel
import androidx.navigation.fragment.findNavController
import app.fragment.BaseFragment
import settinglist.DeviceSettingListAdapter

/**
 * S-30 デバイス表示順設定画面
 */
class SortDeviceOrderFragment : BaseFragment(R.layout.fragment_set_s30_sort_device_order), SortDeviceOrderView {

    companion object {
    }

    /**
     * Assigned in onViewCreated; the complete button's handler uses its scope.
     */
    lateinit var presenter: SortDeviceOrderDependencies
    private val sortViewModel: SortDeviceOrderViewModel by viewModels()
    private val deviceViewModel: ShareData by activityViewModels()
    override fun isDeviceRegistration(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = SortDeviceOrderDependencies(
                requireContext(),
                this.lifecycleScope, this,
                DeviceRepository(),
                DeviceActionHandler(getLifecycle(), findNavController())
        )

        // Prepare the dataset for the adapter.
        if (sortViewModel.devices == null) {
            // Sorted ascending by sortOrder, so orders 3, 1, 2 become 1, 2, 3. When
            // devicesWithLocations has no value, the list stays null and no list view is set up
            // below.
            sortViewModel.devices = deviceViewModel.devicesWithLocations.value?.keys?.sortedBy { it.sortOrder }?.toMutableList()
        }

        // Set up the adapter on the RecyclerView
        if (sortViewModel.devices != null) {
            // The null check just above covers both !! uses of the list.
            val adapter = DeviceSettingListAdapter(requireContext(), sortViewModel.devices!!)

            // Create a helper for implementing the drag and drop interaction for our adapter.
            val callback = DeviceDragCallback(adapter, sortViewModel.devices!!, this)
            // ItemTouchHelper turns drag gestures on the list into calls on the callback.
            val touchHelper = ItemTouchHelper(callback)

            val deviceList = view.findViewById<RecyclerView>(R.id.list_device)
            deviceList?.run {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
                // Attached to the same RecyclerView, after its layout manager and adapter are set.
                touchHelper.attachToRecyclerView(deviceList)
            }
        }
    }

    // 見出し欄の変更
    override fun resetToolbar() {
        super.resetToolbar()
        toolbar?.run {
            setVisibility(View.VISIBLE)
            setTitle(R.string.SET_S30_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearFindViewByIdCache() {}

    // メニューの設定
    override fun clearMenu(menu: Menu, inflater: MenuInflater) {
        super.clearMenu(menu, inflater)
        // Repeats the header set in resetToolbar and adds the complete button.
        toolbar?.run {
            setVisibility(View.VISIBLE)
            setTitle(R.string.SET_S30_2)
            inflater.inflate(R.menu.menu_complete_button, menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // Sends the order shown (WatchDeviceSyncTask: server, then the DB's sort_order).
                    R.id.item_complete_button -> {
                        // With no list the tap still returns true but sends nothing.
                        sortViewModel.devices?.let { devices ->
                            sendRequest(null)
                            // sendRequest(null) has already run on the main thread before the sync
                            // starts here on IO.
                            presenter.scope.launch(Dispatchers.IO) {
                                @Suppress("UNCHECKED_CAST")
                                WatchDeviceSyncTask(presenter, devices as List<GpsDevice>, deviceViewModel).run()
                            }
                        }
                        true
                    }
                    else -> {
                        // Returning false leaves other menu items to other handlers.
                        false
                    }
                }
            }
        }
    }
}
