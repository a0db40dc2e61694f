/*
 * Runs one top-menu entry on the fragment, picked by actionIndex. Entries navigate to other
 * screens, open help or information pages, start a sync, show a follower-code dialog, open the
 * drawer, or wire share-data observers. Indices that show a loading indicator before a share-data
 * load pass ActionCallback a follow-up TopMenuAction whose index (12, 13, 19 or 20) only hides it
 * again. Indices without a branch of their own fall through to hiding the loading indicator.
 */
package fenvalio

import android.content.Intent
import android.net.Uri
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActionOnlyNavDirections
import app.sync.AddressLookup
import app.dialog.SelectionDialog
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.top.s01.FenvaLioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gps.task.DialogClickListener
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import app.fragment.ServerEnvironment
import util.hideLoading
import util.showLoading

class TopMenuAction(
    private val fragment: FenvaLioFragment,
    private val actionIndex: Int
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (actionIndex) {
                0 -> presenter.router.settings.resumedNavigation(
                    presenter.router.savedState,
                    ActionOnlyNavDirections(
                        R.id.action_transition_to_sort_device_order
                    )
                )

                // Shows the loading indicator before the load. The follow-up action built with
                // index 12 does nothing but hide it, so the two stay paired.
                1 -> {
                    showLoading()
                    presenter.loadShareData(getShareData(), ActionCallback(presenter, TopMenuAction(this, 12), 0))
                }

                // Follows the same pattern as index 1, but with follow-up 13 and callback argument
                // 1.
                2 -> {
                    showLoading()
                    presenter.loadShareData(getShareData(), ActionCallback(presenter, TopMenuAction(this, 13), 1))
                }

                3 -> AddressLookup.openUrl(presenter.context, "https://help.app.example/hc/ja", true)

                4 -> {
                    val builder = Uri.Builder()
                    builder.scheme("https")
                    // Takes the first declared ServerEnvironment constant, so reordering that enum
                    // changes which domain the link points to.
                    val environment = ServerEnvironment::class.java.enumConstants[0]
                    // Stub builds link to the Develop domain
                    val linkEnvironment =
                        if (environment == ServerEnvironment.Stub) ServerEnvironment.Develop else environment
                    builder.authority(linkEnvironment.domain)
                    // Scheme, authority and path are set separately, and Uri.Builder joins them
                    // into an https address on that domain.
                    builder.path("/app/information")
                    val url = builder.build().toString()
                    AddressLookup.openUrl(presenter.context, url, true)
                }

                5 -> {
                    showLoading()
                    // SyncBlock runs on the IO dispatcher of the presenter's scope. This branch
                    // returns right after launching it, with the loading indicator still shown.
                    presenter.scope.launch(Dispatchers.IO, block = SyncBlock(presenter))
                }

                6 -> AddressLookup.openUrl(
                    presenter.context,
                    "https://help.app.example/hc/ja/articles/4410258449689",
                    true
                )

                7 -> {
                    showLoading()
                    // Indices 7 and 9 both pass callback argument 2. They differ only in their
                    // follow-ups, 19 and 20, each of which just hides loading.
                    presenter.loadShareData(getShareData(), ActionCallback(presenter, TopMenuAction(this, 19), 2))
                }

                8 -> {
                    val builder = Uri.Builder()
                    builder.scheme("https")
                    val environment = ServerEnvironment::class.java.enumConstants[0]
                    // Stub builds link to the Develop domain
                    val linkEnvironment =
                        if (environment == ServerEnvironment.Stub) ServerEnvironment.Develop else environment
                    builder.authority(linkEnvironment.domain)
                    builder.path("/app/dl")
                    val url = builder.build().toString()
                    // Unlike index 4, which goes through AddressLookup, this opens the address
                    // with a bare ACTION_VIEW intent started from the presenter's context.
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    presenter.context.startActivity(intent)
                }

                9 -> {
                    showLoading()
                    presenter.loadShareData(getShareData(), ActionCallback(presenter, TopMenuAction(this, 20), 2))
                }

                10 -> presenter.router.settings.resumedNavigation(presenter.router.savedState, ActionToGpsDeviceLinkageSelection(false))

                11 -> {
                    val followerCode = getShareData().followerCode
                    // Without a follower code the entry does nothing: no dialog appears and the
                    // loading state does not change.
                    if (followerCode != null) {
                        val nonNullContext = requireContext()
                        SelectionDialog(nonNullContext, "TOP_D13").apply {
                            setTitle(R.string.TOP_D13_1)
                            // Inside apply, this is the dialog, so this@with names the fragment
                            // for getString and for both listeners.
                            setMessage(this@with.getString(
                                R.string.TOP_D13_2,
                                followerCode.code
                            ))
                            setPositiveButton(
                                R.string.TOP_D13_3,
                                DialogClickListener(
                                    4,
                                    this@with,
                                    followerCode
                                )
                            )
                            setNegativeButton(
                                R.string.TOP_D13_4,
                                TopDialogListener(
                                    this@with,
                                    6
                                )
                            )
                            // The neutral button has no listener attached.
                            setNeutralButton(R.string.TOP_D13_5, null)
                            show()
                        }
                    }
                }

                12 -> hideLoading()

                13 -> hideLoading()

                14 -> {
                    // A stream gets an observer only while it has no active ones, so repeated
                    // calls do not stack observers. LiveData counts an observer as active only
                    // when its owner is at least started.
                    if (!getShareData().devicesWithLocations.hasActiveObservers()) {
                        val observer = ShareDataObserver(this, 0)
                        // Tying the observer to viewLifecycleOwner removes it when the fragment's
                        // view is destroyed, so a new view gets observers only after this index
                        // runs again.
                        getShareData().devicesWithLocations.observe(viewLifecycleOwner) { observer.invoke(it) }
                    }
                    if (!getShareData().selectedDevice.hasActiveObservers()) {
                        // The integer given to ShareDataObserver differs per stream, running 0 to
                        // 4 in registration order.
                        val observer = ShareDataObserver(this, 1)
                        getShareData().selectedDevice.observe(viewLifecycleOwner) { observer.invoke(it) }
                    }
                    if (!getShareData().followerCount.hasActiveObservers()) {
                        val observer = ShareDataObserver(this, 2)
                        getShareData().followerCount.observe(viewLifecycleOwner) { observer.invoke(it) }
                    }
                    if (!getShareData().loading.hasActiveObservers()) {
                        val observer = ShareDataObserver(this, 3)
                        getShareData().loading.observe(viewLifecycleOwner) { observer.invoke(it) }
                    }
                    if (!getShareData().config.newMessageCounts.hasActiveObservers()) {
                        val observer = ShareDataObserver(this, 4)
                        getShareData().config.newMessageCounts.observe(viewLifecycleOwner) { observer.invoke(it) }
                    }
                }

                15 -> hideLoading()

                // Looks the drawer up through the main activity and casts it to DrawerLayout
                // before opening it.
                16 -> (requireMainActivity().findCachedViewById(R.id.drawer_layout) as DrawerLayout).open()

                17 -> hideLoading()

                // Uses requireContext instead of presenter.context, and passes false where indices
                // 3 and 6 pass true.
                18 -> AddressLookup.openUrl(
                    requireContext(),
                    "https://help.app.example/hc/ja/articles/4421399932057",
                    false
                )

                19 -> hideLoading()

                20 -> hideLoading()

                else -> hideLoading()
            }
        }
    }
}
