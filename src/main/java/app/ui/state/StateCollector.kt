package app.ui.state

import gestures.DownGestures
import pointer.EventPass
import pointer.EventScope
import pointer.PointerIds

/**
 * Waits for a press, then for the pressed pointer to be released, notifying [owner] of both.
 */
class StateCollector(val owner: ListOwner) : suspend (EventScope) -> Unit {

	override suspend fun invoke(scope: EventScope) {
		// The gesture starts with a press; down is reported before waiting for its release.
		val down = DownGestures.awaitDown(scope)
		val position = down.position
		owner.onDown()
		do {
			val event = scope.awaitEvent(EventPass.Main)
		} while(event.changes.any { PointerIds.same(it.id, down.id) && it.pressed })
		owner.onUp()
	}
}
