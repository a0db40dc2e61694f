/*
 * Finds a value for an object under a base class. It tries an exact-class entry in map b first,
 * then a per-base function from map c.
 */
package ri

import kotlin.reflect.KClass

class a_2 {
    val a: Map<Any?, Any?> = emptyMap()
    val b: Map<Any?, Any?> = a
    val c: Map<Any?, Any?> = b
    val d: Map<Any?, Any?> = c
    val e: Map<Any?, Any?> = d

    fun a(value: Any, baseClass: KClass<*>): li.b_2? {
        // Objects that are not instances of baseClass return null before any map lookup.
        if (!baseClass.java.isInstance(value)) return null
        val perBase = (b[baseClass] as Map<Any?, Any?>?)?.get(value::class) as? li.b_2
        if (perBase != null) return perBase
        return (c[baseClass] as? Function1<Any, li.b_2?>)?.invoke(value)
    }
}
