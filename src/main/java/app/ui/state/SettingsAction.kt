/*
 * Packs five unrelated no-argument actions into one class: a focus request, closing a compose
 * sheet, unregistering a lookup key, a settings-store check and applying peer settings to a
 * connection. The type routes invoke. Type 0 returns true, and the other types run invokeMethod,
 * whose Unit becomes the result.
 */
package app.ui.state

import app.compose.ComposeCloseBlock
import app.compose.ComposeEvent
import app.compose.ComposeModel
import app.focus.FocusTarget
import builders.CoroutineLauncher
import com.bumptech.glide.FieldHelpers
import concurrent.TaskQueues
import core.CoroutineScope
import http2.ManagerState
import http2.Settings
import http2.SettingsListener
import http2.SettingsManager
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import store.SettingsEntry
import store.SettingsStore
import app.dispatch2.DispatchLambda
import view.lookup.ViewLookup

/**
 * Several no-argument actions sharing one class; [type] selects the action run by [invoke].
 */
class SettingsAction private constructor(
	val type: Int,
	val view: Any?,
	val p: Any?,
	val flag: Boolean
) : Lambda<Any?>(0), Function0<Any?> {

	/**
	 * This constructor and the one below differ only in where flag sits in the parameter list.
	 */
	constructor(view: Any?, p: Any?, flag: Boolean, type: Int) : this(type, view, p, flag)

	/**
	 * Applies the settings [p] to the connection of [view].
	 */
	constructor(view: SettingsManager, p: Settings) : this(4, view, p, false)

	constructor(flag: Boolean, view: Any?, p: Any?, type: Int) : this(type, view, p, flag)

	override fun invoke(): Any? = when(type) {
		0 -> {
			FieldHelpers.requestFocus(view as Session, p as FocusTarget, !flag)
			true
		}
		else -> invokeMethod()
	}

	fun invokeMethod() {
		when(type) {
			1 -> if(flag) {
				val model = view as ComposeModel
				// The sheet close is launched as a coroutine only when flag is set and
				// confirmChange accepts Closed.
				if(model.sheetState.confirmChange.invoke(ComposeEvent.Closed) as Boolean) {
					CoroutineLauncher.launch(
						p as CoroutineScope,
						block = ComposeCloseBlock(model, null)
					)
				}
			}

			2 -> if(flag) {
				val lookup = view as ViewLookup
				val key = p as String
				lookup.registry.unregister(key)
			}

			// The result of _contains is discarded.
			3 -> (view as SettingsStore)._contains(p as SettingsEntry)

			else -> {
				val manager = view as SettingsManager
				// When false, the received settings are merged into the current ones.
				val replace = flag
				var settings = p as Settings
				val newSettings = Ref.ObjectRef<Settings>()
				val state: ManagerState = manager.connection
				var diff: Long
				var all: Array<SettingsListener>? = null
				// The writer lock is taken before the state lock and is held while the settings
				// are written, so the write follows the state change under the same lock.
				synchronized(state.writer) {
					synchronized(state) {
						val oldSettings = state.peerSettings
						if(!replace) {
							// The old settings are merged first and the received settings second.
							val merged = Settings().apply {
								merge(oldSettings)
								merge(settings)
							}
							settings = merged
						}
						newSettings.element = settings
						// diff is the new window minus the old one. For example, going from 65535
						// to 100000 gives 34465. It can be negative, and it is added to the
						// writeLimit of each stream.
						diff = settings.windowSize().toLong() - oldSettings.windowSize()
						if(diff != 0L && !state.streams.isEmpty())
							all = state.streams.values.toTypedArray()
						state.peerSettings = newSettings.element
						// The onSettings task is queued while the state lock is still held, using
						// the settings chosen above.
						TaskQueues.execute(
							state.settingsQueue,
							"${state.connectionName} onSettings",
							0L,
							DispatchLambda(20, state, newSettings),
							6
						)
					}
					try {
						state.writer.applySettings(newSettings.element)
					} catch (e: IOException) {
						// A write failure fails the connection instead of throwing out of invoke.
						state.failConnection(e)
					}
				}
				// Streams waiting for write space are woken up when the window grows.
				all?.forEach { s ->
					synchronized(s) {
						// The streams were captured under the state lock, and notifyAll runs only
						// for a positive diff.
						s.writeLimit += diff
						if(diff > 0) (s as Object).notifyAll()
					}
				}
			}
		}
	}
}
