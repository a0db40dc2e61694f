/*
 * Turns the spot notification list's pieces into plain Kotlin calls: a factory function named like
 * the adapter, a suspend function object that loads one row's spot, and a direct call into the
 * icon-showing body.
 */
package app.tortatec

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import jp.co.oblato.miteneGPS.db.entity.Spot
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The spot notification list (as TortaTecAdapter's spot list constructor, from a fragment's lifecycleScope). */
fun TortaTecAdapter(context: Context, scope: LifecycleCoroutineScope, tortaTec: List<*>): TortaTecAdapter =
    TortaTecAdapter.of(context, scope, tortaTec)

/** A spot row's load, launched when the row is bound: [lookUpSpot] for the row at [position]. */
class SpotLoadCoroutine(
    private val adapter: TortaTecAdapter,
    private val position: Int,
    private val row: TortaTecViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The scope and the continuation are ignored; all the work is lookUpSpot's.
    override suspend fun invoke(scope: CoroutineScope) = lookUpSpot(adapter, position, row)
}

/** Shows the loaded [spot]'s icon and name on [row] if it still shows that spot (SpotIconCoroutine's body). */
fun spotIconCoroutine(row: TortaTecViewHolder, adapter: TortaTecAdapter, position: Int, spot: Spot) {
    // Runs the body directly, with a null continuation and Unit as the resumed value.
    SpotIconCoroutine(row, adapter, position, spot, null).invokeSuspend(Unit)
}
