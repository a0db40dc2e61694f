/*
 * A zero-argument function for the selection screen whose switchId picks the job: 0 handles a menu
 * item click, 1 and 2 produce CreationExtras, and other values pick a ViewModel factory. receiver
 * and extra change type by case, so each branch casts them and a mismatch throws
 * ClassCastException. createExtras switches on the same switchId, so 1 selects its activity branch
 * and any other value its lazy-owner branch.
 */
package app.gps.linkage

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s01.GpsDeviceLinkageSelectionFragment
import kotlin.jvm.internal.Lambda
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation
import jp.co.oblato.miteneGPS.util.extension.resumedPopBackStack

/**
 * 選択画面で使う関数。[switchId] によって処理を切り替える。
 */
class GpsSelectionFragmentLambda(
    val switchId: Int,
    val receiver: Any?,
    val extra: Any?) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                // Only the skip item acts; other items do nothing and the result is Unit either
                // way.
                if ((receiver as MenuItem).itemId == R.id.item_skip_button) {
                    val holder = (extra as GpsDeviceLinkageSelectionFragment).presenter.helper
                    val owner = holder.savedState
                    val controller = holder.settings
                    // GPS トップまで戻れなければ遷移する。
                    if (!controller.resumedPopBackStack(owner, R.id.nav_gps_top, false)) {
                        controller.resumedNavigation(owner, SelectionDefaults.DEFAULT_CONFIG.toTransferGpsGuide())
                    }
                }
                Unit
            }
            1 -> createExtras()
            2 -> createExtras()
            else -> {
                // CreationExtras Factory
                val owner = (extra as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as Fragment).defaultViewModelProviderFactory
            }
        }
    }

    fun createExtras(): CreationExtras {
        return when (switchId) {
            1 -> {
                // A null producer, or one returning null, falls back to the host activity's
                // default creation extras.
                val producer = receiver as (() -> CreationExtras?)?
                producer?.invoke()
                    ?: (extra as Fragment).requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                // Fallback order: producer result, then the lazy owner's default extras if it has
                // a default factory, then CreationExtras.Empty.
                val producer = receiver as (() -> CreationExtras?)?
                producer?.invoke()
                    ?: ((extra as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
