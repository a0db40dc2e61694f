/*
 * Holds a body's string form, taken once by toString at construction, and renders it either as-is
 * or through appendString when prettyPrint is set.
 */
package http.body

import textformat.appendString

class TextBody internal constructor(private val prettyPrint: Boolean, body: Any) : Item() {
    private val text: String = body.toString()

    override fun text(): String = text

    /**
     * Equality and hashCode both combine prettyPrint with the captured text, so two bodies with
     * equal text but different flags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TextBody

        if (prettyPrint != other.prettyPrint) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prettyPrint.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {

        var result: String = text
        if (prettyPrint) {
            val sb = StringBuilder()
            appendString(sb, result)
            result = sb.toString()
        }
        return result
    }
}
