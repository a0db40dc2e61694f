package app.fragment

/**
 * The login state kept in the preferences by its ordinal: [None] (0, the default) before the first
 * login, then [Login] or [Logout].
 */
enum class LoginStatus {
    None,
    Login,
    Logout
}
