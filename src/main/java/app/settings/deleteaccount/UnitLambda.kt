/*
 * Singleton zero-argument callback that does nothing and returns Unit.
 */
package app.settings.deleteaccount

import kotlin.jvm.internal.Lambda

object UnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
