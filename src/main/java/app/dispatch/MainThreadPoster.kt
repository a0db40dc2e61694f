package app.dispatch

import android.os.Handler
import android.os.Looper

/**
 * Runs a command on the main thread (kind 0) or marks the [Poster] (any other kind).
 */
class MainThreadPoster(
    private val token: Poster,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val command = p1 as () -> Any?
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    command()
                } else {
                    // The main-thread handler is created on first use and kept on the poster.
                    val handler = token.handler
                        ?: Handler(Looper.getMainLooper()).also { token.handler = it }
                    handler.post { command() }
                }
            }
            else -> {
                // Any other kind expects Unit and only sets the bridged flag.
                p1 as Unit
                token.isBridged = true
            }
        }
    }
}
