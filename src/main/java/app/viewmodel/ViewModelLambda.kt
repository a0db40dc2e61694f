/*
 * A no-argument callback whose work is chosen by op, with a and b as untyped inputs. Op 0 turns a
 * tap on a watcher list entry into an event posted through the presenter's router. Op 1 picks
 * CreationExtras and any other op picks a ViewModelProvider factory, both preferring what the
 * lazily obtained owner in b offers.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import bus.EventBus
import jp.co.oblato.miteneGPS.function.set.s10.WatcherListFragment
import app.family.model.MemberInfo
import app.family.model.MemberRole

class ViewModelLambda(
    private val op: Int,
    private val a: Any?,
    private val b: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (op) {
            0 -> {
                val info = a as MemberInfo
                // Disabled entries post nothing and still return Unit.
                if (info.enabled) {
                    val fragment = b as WatcherListFragment
                    val controller = fragment.presenter
                    val deviceId = fragment.viewModel.deviceId
                    val deviceName = fragment.viewModel.deviceName
                    val role = info.role
                    val dispatcher = controller.router
                    // The add button posts only the device id and name; a member entry also
                    // carries its timestamp and name.
                    if (role == MemberRole.AddButton) {
                        EventBus.post(dispatcher.scope, dispatcher.events, AddWatcherEvent(deviceId, deviceName))
                    } else {
                        val timestamp = info.timestamp
                        val name = info.name
                        EventBus.post(
                            dispatcher.scope,
                            dispatcher.events,
                            WatcherSelectedEvent(deviceId, timestamp, deviceName, name)
                        )
                    }
                }
                return Unit
            }
            1 -> {
                // A null lambda and a lambda that returns null both fall back to the owner, then
                // to CreationExtras.Empty; reading value runs the Lazy's initializer on first use.
                val lazyFnPtr = a as (() -> CreationExtras?)?
                return lazyFnPtr?.invoke() ?: (b as Lazy<ViewModelStoreOwner>).value.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                }
            }
            else -> {
                // a is cast to Fragment only when the owner supplies no default factory.
                return ((b as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)
                                ?.defaultViewModelProviderFactory
                            ?: (a as Fragment).defaultViewModelProviderFactory
            }
        }
    }
}
