/*
 * Routes one lambda object to a menu handler or to view model factory and creation extras lookups
 * by its kind, casting first and second to whatever that kind expects.
 */
package app.spot.load

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s17.LorbeVanSettingFragment

/**
 * Shared body of several small lambdas; [kind] picks which one runs:
 * 0 handles the edit menu item, 1 and 2 supply view model creation extras,
 * any other value supplies the view model provider factory.
 */
class LorbeVanDelegate(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Any other item id is ignored, and kind 0 always returns Unit.
                if ((first as MenuItem).itemId == R.id.item_edit) {
                    val fragment = second as LorbeVanSettingFragment
                    val selectedSpotId = fragment.getViewModel().selectedSpotId
                    // Without a selected spot id, pressing edit does nothing.
                    if (selectedSpotId != null) {
                        val navigator = fragment.presenter.navigator
                        NavigationUtils.navigate(navigator.host, navigator.controller, SpotDeviceDirections(selectedSpotId))
                    }
                }
                return Unit
            }
            // Kinds 1 and 2 both go through creationExtras, which branches on kind again.
            1 -> return creationExtras()
            2 -> return creationExtras()
            else -> {
                // Reading value forces the lazy owner; its own factory wins, else the fragment's.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (first as Fragment).defaultViewModelProviderFactory
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun creationExtras(): CreationExtras {
        when (kind) {
            1 -> {
                // A null producer, or one returning null, falls back to the activity's extras.
                return (first as (() -> CreationExtras?)?)?.invoke()
                    ?: (second as Fragment).requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner
                // Fallback order is producer result, owner's default extras, then
                // CreationExtras.Empty, so this never returns null.
                return (first as (() -> CreationExtras?)?)?.invoke()
                    ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
