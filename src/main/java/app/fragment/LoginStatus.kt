/*
 * Two states whose ordinals are persisted, so their declaration order must stay fixed.
 */
package app.fragment

/**
 * Whether a user is logged in on this device; stored in the preferences as the ordinal, so the
 * absent value 0 is [Logout].
 */
enum class LoginStatus {
    Logout,
    Login
}
