/*
 * Builds two values from r0_2 helpers and extends the first with a scaled s0_2 variant. It then
 * combines both through i1.c_2.D.
 */
package s

object c_2 : Function1<t_2, Any> {
    override fun invoke(receiver: t_2): Any {
        val defaultEnter = r0_2.b(t.a0_2.m(220, 90, null, 4), 2)
        val enterWithScale = defaultEnter.b(s0_2(k1_2(null, null, c1_2(0.92f, z0.k0_2.b, t.a0_2.m(220, 90, null, 4)), 7)))
        val defaultExit = r0_2.c(t.a0_2.m(90, 0, null, 6), 2)
        return i1.c_2.D(enterWithScale, defaultExit)
    }
}
