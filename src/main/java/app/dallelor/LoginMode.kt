/*
 * Gps is the only value, so a nullable LoginMode has two states.
 */
package app.dallelor

/**
 * How the splash was opened: [Gps] when it carries the mail address of a sign-up in progress, which
 * then goes on to account registration.
 */
enum class LoginMode {
    Gps
}
