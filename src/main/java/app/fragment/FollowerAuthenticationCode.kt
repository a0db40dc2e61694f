/*
 * Pairs a code with its lifetime and stamps an absolute expiry when the object is built.
 */
package app.fragment

import java.util.Date

/**
 * The follower authentication code of the user's devices, the seconds it stays valid and the time
 * it expires (counted from when the code was received).
 */
data class FollowerAuthenticationCode(val code: String?, val limitSeconds: Int) {
    /**
     * Declared in the body, so copy() restamps it and equals ignores it; 1000L keeps 600 seconds
     * as 600000 ms without Int overflow.
     */
    val expiresAt = Date(System.currentTimeMillis() + limitSeconds * 1000L)
}
