package app.ui

// kind is not read; it only tells the shared instances apart.
class NullSupplier(kind: Int) : Function0<Nothing?> {

    companion object {
        val FIRST = NullSupplier(0)
        val SECOND = NullSupplier(1)
    }

    /**
     * Every instance returns null, whatever kind it was built with.
     */
    override fun invoke(): Nothing? = null
}
