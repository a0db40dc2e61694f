/*
 * Implements many unrelated callbacks in one Function1 whose invoke branches on kind and casts
 * owner, payload and the argument to whatever types that branch needs. Branches set navigation
 * options, register lifecycle observers, split URL text into a builder, check that a reducer is
 * pure, copy screen results out of a SavedStateHandle, launch an action-range screen and build
 * descriptors for a list of entries. Kinds 5, 11 and 12 hand off to invokeThrowable, which undoes
 * a registration from owner and payload. Every branch except kinds 2, 3 and 6 returns Unit.
 */
package app.dispatch

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.k0_2
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import app.ui.state.n1_2
import jp.co.oblato.miteneGPS.api.param.DeviceNotification
import jp.co.oblato.miteneGPS.data.navigation.ActionRangeData
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s08.NotificationSettingFragment
import jp.co.oblato.miteneGPS.function.top.s02.CydeLioFragment
import jp.co.oblato.miteneGPS.function.top.s06.ReportLocationSuggestFragment
import app.fragment.BaseFragment
import app.cydelio.ActionRangeLauncher

/**
 * Single function object whose behaviour is picked by [kind]; [owner] and [payload]
 * are the captured values that behaviour works on.
 */
class LambdaDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * This constructor fixes kind at 6, so owner is the object named in the impurity messages and
     * holding mutableStateChecker, and the function is the reducer that kind 6 runs.
     */
    constructor(owner: o5.x0_2, function: (Any?) -> Any?) : this(6, owner, function)

    /**
     * Every cast depends on kind, so a dispatcher built with owner or payload types that don't
     * match its kind throws ClassCastException on its first call rather than at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            1 -> {                                            // navigation options for a destination
                val navOptions = p1 as NavOptionsBuilder
                navOptions.anim(c4.c_2.x as AnimBuilder.() -> Unit)
                val destination = this.owner as NavDestination
                // Only a NavGraph destination can get popUpTo; any other destination receives just
                // the animation settings applied above.
                if (destination is NavGraph) {
                    val navController = this.payload as NavController
                    // Pop up to the start destination unless the current destination already lies in this graph.
                    if (destination.hierarchy.none { it == navController.currentDestination?.parent }) {
                        navOptions.popUpTo(
                            navController.graph.findStartDestination().id,
                            c4.c_2.y as PopUpToBuilder.() -> Unit,
                        )
                    }
                }
                return Unit
            }
            2 -> {
                val scope = p1 as DisposableEffectScope
                // The scope is not read here; owner and the back stack entry are passed to t.o0_2
                // with selector 8, and its result is returned.
                return t.o0_2(8, this.owner as e4.i_2, this.payload as NavBackStackEntry)
            }
            3 -> {
                val scope = p1 as DisposableEffectScope
                val entries = this.payload as List<*>
                val entry = this.owner as NavBackStackEntry
                // The observer is built from the entry list and this entry, and it is added to the
                // entry's lifecycle before the result is returned. The result holds both the entry
                // and the observer, the same pairing kind 5 uses to remove an observer from a
                // Lifecycle.
                val observer = g3.q_2(2, entries, entry)
                entry.lifecycle.addObserver(observer)
                return t.o0_2(9, entry, observer)
            }
            4 -> {                                            // splits URL text into the builder's parts
                val builder = p1 as f5.n_2
                val text = k0_2.g(
                    k0_2.g(this.owner as String, "://", f5.u_2(builder, 1)),
                    "@",
                    f5.u_2(builder, 2),
                )
                // After the "://" and "@" separators, this cuts off the text up to the first "/",
                // "?" or "#" and passes it to builder part 0; rest keeps the text from that
                // delimiter on.
                var rest = k0_2.f(text, n1_2.T1(0, k0_2.h(text, "/", "?", "#")), f5.u_2(builder, 0))
                val options = this.payload as f5.s_2
                // Bit 1 picks the decoder for the path, bit 2 for the query and bit 4 for the
                // fragment; a clear bit selects the fallback. For example, flags 5 decodes the
                // path and fragment with f5.t_2.c and the query with the fallback.
                val flags = options.a
                val fallback = f5.d_2.y
                // Each part is read only if rest begins with its own delimiter, and in the order
                // path, query, fragment. So "?a=1" skips the path step, and "#x" skips both the
                // path and the query steps.
                if (rest.startsWith("/")) {
                    val pathDecoder = if ((flags and 1) != 0) f5.t_2.c else fallback
                    rest = k0_2.f(rest, n1_2.T1(1, k0_2.h(rest, "?", "#")), f5.v_2(builder, pathDecoder, 0))
                }
                if (rest.startsWith("?")) {
                    val queryDecoder = if ((flags and 2) != 0) f5.t_2.c else fallback
                    rest = k0_2.f(rest, n1_2.T1(1, k0_2.h(rest, "#")), f5.v_2(builder, queryDecoder, 1))
                }
                // A lone "#" with nothing after it leaves builder.f unchanged.
                if (rest.startsWith('#') && rest.length > 1) {
                    val fragmentDecoder = if ((flags and 4) != 0) f5.t_2.c else fallback
                    builder.f = fragmentDecoder.invoke(rest.substring(1)) as String
                }
                return Unit
            }
            5 -> {
                return invokeThrowable(p1 as Throwable?)
            }
            6 -> {                                            // reducer applied twice to detect impure reducers
                val state = p1 as o5.z_2
                val reducer = this.payload as (o5.z_2) -> o5.z_2
                // The reducer is called twice on the same state; a pure reducer must give two
                // equal results, otherwise the branch throws.
                val first = reducer(state)
                val second = reducer(state)
                if (first != second) {
                    // Reflection makes each declared field accessible and finds the first field
                    // whose values differ; a field whose read throws counts as equal, so it is
                    // never reported.
                    val changedField = first.javaClass.declaredFields.asSequence()
                        .map { it.isAccessible = true; it }
                        .firstOrNull { field ->
                            try {
                                field.get(first) != field.get(second)
                            } catch (e: Throwable) {
                                false
                            }
                        }
                    // When a differing field is found, the message names it and gives both of its
                    // values; otherwise the message below prints both whole states.
                    if (changedField != null) {
                        throw IllegalArgumentException(
                            "Impure reducer set on " + (this.owner as o5.x0_2).javaClass.simpleName + "! " +
                                changedField.name + " changed from " + changedField.get(first) +
                                " to " + changedField.get(second) +
                                ". Ensure that your state properties properly implement hashCode."
                        )
                    }
                    throw IllegalArgumentException(buildString {
                        append("Impure reducer set on ")
                        append((this@LambdaDispatcher.owner as o5.x0_2).javaClass.simpleName)
                        append("! ")
                        append("Differing states were provided by the same reducer.")
                        append("Ensure that your state properties properly implement hashCode. ")
                        append("First state: ")
                        append(first)
                        append(" -> Second state: ")
                        append(second)
                    })
                }
                // The checker holds the last recorded state together with a hash taken when it was
                // recorded. A hash that differs now means that state object was changed in place
                // after it was returned.
                val checker = (this.owner as o5.x0_2).mutableStateChecker
                if (checker != null) {
                    val previous = checker.a
                    val previousState = previous.a
                    if (previous.b != previousState.hashCode()) {
                        throw IllegalArgumentException(
                            previousState.javaClass.simpleName + " was mutated. State classes should be immutable."
                        )
                    }
                    // The checker entry is replaced with one built from the new result, so the
                    // next call compares against this state.
                    checker.a = o5.h2_2(first)
                }
                // Only the first result is returned; the second exists only for the comparison.
                return first
            }
            7 -> {                                            // notification settings returned from the next screen
                val response = p1 as DeviceNotification.Response
                (this.owner as SavedStateHandle).remove<Any>("notification_setting")
                val notificationSettingFragment = this.payload as NotificationSettingFragment
                // If the view model has no response, nothing is copied. Otherwise the four push
                // flags and the four mail flags are written into the existing objects, and any
                // other fields are left as they were.
                notificationSettingFragment.viewModel.response?.also {
                    it.pushNotification.apply {
                        departure = response.pushNotification.departure
                        arrival = response.pushNotification.arrival
                        lowBattery = response.pushNotification.lowBattery
                        report = response.pushNotification.report
                    }
                    it.mailNotification.apply {
                        departure = response.mailNotification.departure
                        arrival = response.mailNotification.arrival
                        lowBattery = response.mailNotification.lowBattery
                        report = response.mailNotification.report
                    }
                }
                return Unit
            }
            8 -> {
                val actionRangeData = p1 as ActionRangeData
                val cydeLioFragment = this.owner as CydeLioFragment
                BaseFragment.launchDelayed(cydeLioFragment,
                    ActionRangeLauncher(cydeLioFragment, this.payload as GpsDevice, actionRangeData))
                return Unit
            }
            9 -> {
                val weakWifiExclusion = p1 as GpsDevice.WeakWifiExclusion
                (this.owner as SavedStateHandle).remove<Any>("weak_wifi_exclusion")
                val cydeLioFragment = this.payload as CydeLioFragment
                // If the view model has no device, the received exclusion is dropped after its key
                // is removed.
                cydeLioFragment.viewModel.gpsDevice?.weakWifiExclusion = weakWifiExclusion
                return Unit
            }
            10 -> {                                           // passes the exclusion back to the previous screen
                val weakWifiExclusion = p1 as GpsDevice.WeakWifiExclusion
                (this.owner as SavedStateHandle).remove<Any>("weak_wifi_exclusion")
                val reportLocationSuggestFragment = this.payload as ReportLocationSuggestFragment
                // The exclusion is stored in this screen's view model and written to the previous
                // back stack entry's handle under the same key, which is the key kind 9 reads and
                // removes. With no previous entry, only the view model is updated.
                reportLocationSuggestFragment.getViewModel2().weakWifiExclusion = weakWifiExclusion
                reportLocationSuggestFragment.findNavController().previousBackStackEntry
                    ?.savedStateHandle?.set("weak_wifi_exclusion", weakWifiExclusion)
                return Unit
            }
            11 -> {
                // The throwable is never read; invokeThrowable chooses its action from kind alone.
                return invokeThrowable(p1 as Throwable?)
            }
            12 -> {
                return invokeThrowable(p1 as Throwable?)
            }
            else -> {                                         // one descriptor element per enum constant
                val action = p1 as mi.a_2
                // For each entry, a descriptor named "pattern.name" is added to the action under
                // the entry's name; with pattern "Color" and entries RED and GREEN, the names are
                // "Color.RED" and "Color.GREEN".
                val entries = (this.owner as oi.w_2).a
                val pattern = this.payload as String
                for (i in entries) {
                    val prop = i.name
                    val descriptor = q6.b_2.p("$pattern.$prop", mi.o_2.d, emptyArray<mi.g_2>(), mi.k_2.c)
                    mi.a_2.a(action, prop, descriptor)
                }
                return Unit
            }
        }
    }

    /**
     * Only kinds 5, 11 and 12 call this, so the else branch serves kind 12. Kind 5 removes the
     * payload observer from a Lifecycle, and kind 11 removes the payload Runnable from owner's q.
     */
    private fun invokeThrowable(throwable: Throwable?): Any {
        when (this.kind) {
            5 -> {
                (this.owner as Lifecycle).removeObserver(this.payload as LifecycleObserver)
                return Unit
            }
            11 -> {
                (this.owner as bi.b_2).q.removeCallbacks(this.payload as Runnable)
                return Unit
            }
            else -> {
                (this.owner as ii.d_2).e(this.payload)
                return Unit
            }
        }
    }
}
