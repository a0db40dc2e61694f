/*
 * Stores its arguments and, when invoked, forwards them with the composer to c_2.h.
 */
package s

import ph.e_2
import x.x_2
import u0.l_2
import i0.k_2

class a0_2(
    val c: x_2,
    val d: Boolean,
    val q: l_2,
    val x: s0_2,
    val y: t0_2,
    val X: String,
    val Y: e_2,
    val Z: Int,
    val v1: Int
) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // `Z or 1` always sets the lowest bit.
        com.bumptech.glide.c_2.h(c, d, q, x, y, X, Y, composer, Z or 1, v1)
    }
}
