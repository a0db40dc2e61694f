/*
 * Forwards a composer call to one of two composables chosen by kind: kind 0 calls IconViews.icon
 * and any other kind calls ContentStyles.provide. Each public constructor fixes the kind and packs
 * its arguments into the same untyped fields. The typed invoke casts those fields back before the
 * call and passes flags with the lowest bit set.
 */
package app.compose

import kotlin.jvm.internal.Lambda
import runtime.Composer
import text.TextStyle
import pairs.Modifier
import vector.ImageVector

class DelegateLambda private constructor(val kind: Int, val value: Long, val target: Any?, val changed: Any?, val label: Int, val content: Any?, val flags: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    constructor(value: Long, target: TextStyle, changed: Float?, content: Function2<Any?, Any?, Any?>, flags: Int, label: Int) : this(1, value, target, changed, label, content, flags)
    /**
     * Puts the ImageVector in target, the string in changed and the Modifier in content, which
     * matches the casts in the kind-0 branch.
     */
    constructor(target: ImageVector, changed: String, content: Modifier, value: Long, flags: Int, label: Int) : this(0, value, target, changed, label, content, flags)
    override fun invoke(o: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                invoke(o as Composer, (o2 as Number).toInt())
                return Unit
            }
            else -> {
                invoke(o as Composer, (o2 as Number).toInt())
                return Unit
            }
        }
    }
    fun invoke(k: Composer, i: Int) {
        when (kind) {
            0 -> {
                IconViews.icon(target as ImageVector?, changed as String?, content as Modifier?, value, k, flags or 1, label)
            }
            else -> {
                ContentStyles.provide(value, target as TextStyle?, changed as Float?, content as Function2<Any?, Any?, Any?>?, k, flags or 1, label)
            }
        }
    }
}
