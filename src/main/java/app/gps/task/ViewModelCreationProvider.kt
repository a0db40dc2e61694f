/*
 * Answers one of four lazy view model requests, and owner and lazyOwner mean different things for
 * each kind. Kind 0 acts only for its side effect: owner is the setting fragment and lazyOwner a
 * GpsDevice, and it navigates to the device confirmation and returns Unit. Kinds 1 and 2 give
 * creation extras, preferring an optional producer in owner. When that is absent, kind 1 falls
 * back to the fragment's activity, and kind 2 to the lazily resolved owner's defaults and then
 * CreationExtras.Empty. Any other kind gives that owner's factory or else the fragment's own.
 */
package app.gps.task

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s06.GpsIndividualSettingFragment
import navigation.navigateSafely

class ViewModelCreationProvider(
    private val kind: Int,
    private val owner: Any?,
    private val lazyOwner: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter = (owner as GpsIndividualSettingFragment).presenter
                val device = lazyOwner as GpsDevice
                val router = presenter.router
                navigateSafely(router.controller, router.destinationId, DeviceConfirmAction(device))
                Unit
            }
            1 -> {
                val extrasProducer = owner as (() -> CreationExtras?)?
                extrasProducer?.invoke()
                    ?: (lazyOwner as Fragment).requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                val extrasProducer = owner as (() -> CreationExtras?)?
                extrasProducer?.invoke()
                    ?: ((lazyOwner as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            else -> {
                val storeOwner = (lazyOwner as Lazy<*>).value as ViewModelStoreOwner
                (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as Fragment).defaultViewModelProviderFactory
            }
        }
    }
}
