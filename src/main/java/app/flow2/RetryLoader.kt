/*
 * Drives a drag gesture: it takes the first Main-pass pointer change, waits until that pointer
 * crosses the touch slop, then reports the start and each later drag change through the callbacks;
 * exactly one of onDone or onTimestamp closes the sequence.
 */
package app.flow2

import geometry.Timestamp
import input.CoroutineScope
import input.PageResult
import input.PointerPass

suspend fun RetryLoader(
    scope: CoroutineScope,
    onDone: () -> Unit,
    onData: (PageResult, Timestamp) -> Unit,
    onTimestamp: () -> Unit,
    onEmpty: (Timestamp) -> Unit
) {
    var page: PageResult?

    val down = awaitFirstChange(scope, PointerPass.Main, false)
    var nextCursor = Timestamp.Zero

    // Waits for the touch slop again while the slop-crossing change is left unconsumed.
    do {
        page = awaitTouchSlop(scope, down.id, down.type) { change, slop -> change.consume(); nextCursor = slop }
    } while (page != null && !page.isConsumed)

    // A null page ends the gesture here, before any callback runs.
    if (page == null) {
        return
    }

    onEmpty(page.position)
    val thisCursor = nextCursor

    onData(page, thisCursor)

    val result =
        awaitDrag(scope, page.id) { change -> onData(change, change.positionChange()); change.consume() }
    if (!result) {
        onDone()
    } else {
        onTimestamp()
    }
}
