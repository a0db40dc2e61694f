package app.ui.state

import kotlin.jvm.internal.Lambda
import text.LayoutNode

/**
 * A callback that ignores its argument.
 */
object UnitConsumer2 : Lambda<Unit>(1), Function1<LayoutNode, Unit> {
    /**
     * Always returns Unit, whatever node is given.
     */
    override fun invoke(result: LayoutNode) = Unit.also { }
}
