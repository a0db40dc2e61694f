package text

/** String helpers. */
object Strings {

    /** [id] followed by [suffix], e.g. a device's picture file name "12.png". */
    @JvmStatic
    fun concat(id: Long, suffix: String): String = id.toString() + suffix
}
