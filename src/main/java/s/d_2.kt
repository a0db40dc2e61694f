package s

/**
 * Identity function that returns its argument unchanged, null included.
 */
object d_2 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value
}
