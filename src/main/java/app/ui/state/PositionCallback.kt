/*
 * Adapts a two-argument pointer callback to ListOwner.onStart, passing it only the packed value of
 * the Timestamp.
 */
package app.ui.state

import geometry.Timestamp
import kotlin.jvm.internal.Lambda
import pointer.PageResult

/**
 * Passes the position of a pointer change to [ListOwner.onStart].
 */
class PositionCallback(val view: ListOwner, val type: Int) :
    Lambda<Unit>(2), Function2<PageResult, Timestamp, Unit> {

    override fun invoke(change: PageResult, offset: Timestamp) {
        // Both branches make the same call, so type does not change the result, and change is
        // never read.
        when(type) {
            0 -> view.onStart(offset.packedValue)
            else -> view.onStart(offset.packedValue)
        }
    }
}
