package app.fragment

/**
 * The follower authentication code of the user's devices and the seconds it stays valid.
 */
data class FollowerAuthenticationCode(val code: String?, val limitSeconds: Int)
