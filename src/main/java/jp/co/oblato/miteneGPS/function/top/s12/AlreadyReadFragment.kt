/*
 * Fills a list from a device, a set of ids and that device's followers. onArguments unpacks the
 * arguments into the fragment-scoped AlreadyReadViewModel, taking followers from the
 * activity-scoped ShareData, which other fragments of the same activity also see. onViewCreated
 * then builds a TortaTecAdapter from that state, so the list is only filled if onArguments has set
 * ids and device before the view is created. viewCache memoizes view lookups and is emptied in
 * onDestroyView, so no view from an old hierarchy is reused.
 */
package jp.co.oblato.miteneGPS.function.top.s12

import alreadyread.AlreadyReadViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import app.device2.ShareData
import app.spotlist.DialogTag
import app.tortatec.TortaTecAdapter
import navutil.FragmentScopes
import app.sync.AppPreferences as NavArgsReader

class AlreadyReadFragment : BaseFragment(R.layout.fragment_top_s12_already_read) {

    /**
     * Maps view ids to looked-up views; a null lookup is cached too, so a miss is not retried
     * until the cache is cleared.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private val alreadyReadViewModel: AlreadyReadViewModel by viewModels()

    private val followerViewModel: ShareData by activityViewModels()

    // Clears the cached views
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onArguments(args: Bundle) {
        val arguments = DialogTag.fromBundle(args)
        val device = arguments.device
        alreadyReadViewModel.device = device
        // Duplicate ids are dropped and first-seen order is kept, e.g. [3, 1, 3] becomes [3, 1].
        val list = arguments.ids.toList().distinct().toList()
        alreadyReadViewModel.ids = list

        // Followers of this device, excluding the current user
        val followers = followerViewModel.shared.deviceFollowers.value
            ?.filter { follower ->
                follower.deviceId == device.deviceId.toInt() && follower.followUserId != NavArgsReader.getInstance().getUserId()
            }.orEmpty()
        // Holds an empty list when ShareData has no follower value yet; deviceId is converted with
        // toInt before it is compared with each follower's deviceId.
        alreadyReadViewModel.followers = followers
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext()
        lifecycleScope
        lifecycle
        FragmentScopes.attach(this)

        // Looks the list up through viewCache, so a later call reuses the same RecyclerView until
        // onDestroyView clears the cache.
        val recyclerView =
            viewCache.getOrPut(R.id.list_already_read) { getView()?.findViewById(R.id.list_already_read) } as RecyclerView?
        if (recyclerView != null && alreadyReadViewModel.ids.isNotEmpty() && alreadyReadViewModel.device != null) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = TortaTecAdapter(
                requireContext(),
                alreadyReadViewModel.followers,
                alreadyReadViewModel.device!!,
                alreadyReadViewModel.ids
            )
        }
    }

    override fun resetToolbar() {
        super.resetToolbar()

        val toolbar = this.toolbar
        toolbar?.apply {
            visibility = View.VISIBLE
            title = getString(R.string.TOP_S12_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reuses clearFindViewByIdCache only to drop cached views that belong to the destroyed view hierarchy.
        clearFindViewByIdCache()
    }
}
