/*
 * Maps a fixed integer kind to a body type's schema descriptor, and exposes it both as
 * descriptor() and as a zero-argument function, so a preset instance can be passed where a
 * Descriptor supplier is expected.
 */
package http.body

import schema.Descriptor

/**
 * 種別ごとの記述子を返す
 */
class Providers(private val kind: Int) : () -> Descriptor {

    /**
     * Any kind outside 0 to 3, including negative values, falls through to the array descriptor;
     * ARRAY's 4 is not matched on its own.
     */
    fun descriptor(): Descriptor = when (kind) {
        0 -> PrimitiveBodyType.descriptor
        1 -> VoidResult.descriptor
        2 -> TextBodyType.descriptor
        3 -> ObjectBodyType.descriptor
        else -> ArrayBodyType.descriptor
    }

    override fun invoke(): Descriptor = descriptor()

    companion object {
        @JvmField
        val PRIMITIVE = Providers(0)

        @JvmField
        val VOID_RESULT = Providers(1)

        @JvmField
        val TEXT = Providers(2)

        @JvmField
        val OBJECT = Providers(3)

        @JvmField
        val ARRAY = Providers(4)
    }
}
