/*
 * As a single-method Java interface, it lets Kotlin and Java callers pass a lambda as the owner.
 */
package app.timeout;

/** What a TimeoutThread tells when its work is not done within the time it was given. */
public interface TimeoutOwner {
    void onTimeout();
}
