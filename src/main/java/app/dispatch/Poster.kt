/*
 * A mutable holder with no logic: handler stays null until assigned, and isBridged starts false.
 */
package app.dispatch

import android.os.Handler

/**
 * What a [MainThreadPoster] keeps between calls: the main-thread handler it made on first use, and
 * whether the poster was marked bridged.
 */
class Poster {
    var handler: Handler? = null
    var isBridged: Boolean = false
}
