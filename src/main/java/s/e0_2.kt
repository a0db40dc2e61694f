/*
 * One class selects a conversion by the index c, and the companion holds a shared instance for
 * each index. Case 0 turns a color into three components. Case 2 splits a packed Long into two
 * floats, and case 3 wraps two floats back into z0.k0_2. Cases 4 to 7 return fixed zero values.
 */
package s

class e0_2 (
    val c: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val zeroSize = com.bumptech.glide.e_2.b(0, 0)
        val zero: Int = 0
        return when (c) {
            0 -> {
                val color = (value as z0.r_2).a
                // Converts the color into colour space a1.f_2.q before reading its three
                // components.
                val converted = z0.r_2.a(color, a1.f_2.q)
                val first = z0.r_2.h(converted)
                val second = z0.r_2.g(converted)
                val third = z0.r_2.e(converted)
                val matrix = f0_2.a
                // Each transformed component is raised to the power of one third.
                val oneThird = 0.33333334f.toDouble()
                val component0 = Math.pow(f0_2.a(0, first, second, third, matrix), oneThird).toFloat()
                val component1 = Math.pow(f0_2.a(1, first, second, third, matrix), oneThird).toFloat()
                val component2 = Math.pow(f0_2.a(2, first, second, third, matrix), oneThird).toFloat()
                // The first argument comes from the original color, not the converted one.
                t.q_2(z0.r_2.d(color), component0, component1, component2)
            }
            1 -> {
                val colorSpace = value as a1.d_2
                // Pairs the index-0 instance with r_2 built from the given colour space.
                t.w1_2(e0_2.d, r_2(1, colorSpace))
            }
            2 -> {
                val packed = (value as z0.k0_2).a
                // The high 32 bits hold the first float's bits and the low 32 bits the second's.
                // For example, 0x00000000_00000000 yields (0.0, 0.0).
                t.p_2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt())
                )
            }
            3 -> {
                val vector = value as t.p_2
                z0.k0_2(com.bumptech.glide.c_2.o(vector.a, vector.b))
            }
            4 -> g2.i_2(zeroSize)
            5 -> zero
            6 -> g2.i_2(zeroSize)
            7 -> zero
            else -> r0_2.d
        }
    }

    companion object {
        val d: e0_2 =
            e0_2(0)

        val q: e0_2 =
            e0_2(1)

        val x: e0_2 =
            e0_2(2)

        val y: e0_2 =
            e0_2(3)

        val X: e0_2 =
            e0_2(4)

        val Y: e0_2 =
            e0_2(5)

        val Z: e0_2 =
            e0_2(6)

        val v1: e0_2 =
            e0_2(7)

        /**
         * Index 8 matches no case, so this instance always returns r0_2.d.
         */
        val L1: e0_2 =
            e0_2(8)
    }
}
