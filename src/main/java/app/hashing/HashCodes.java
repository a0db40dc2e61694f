/*
 * Adds Long.hashCode(value), the xor of the value's two 32-bit halves, then multiplies by the
 * factor. For example, value 5, hash 0 and factor 31 give 155; overflow wraps.
 */
package app.hashing;

/**
 * Hash helper of the Args classes' hashCode (a data class's field-by-field hash, outlined):
 * adds a long field's hash to the hash so far and multiplies by the next factor.
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(long value, int hashSoFar, int factor) {
        return (hashSoFar + Long.hashCode(value)) * factor;
    }
}
