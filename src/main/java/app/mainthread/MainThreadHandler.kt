/*
 * Builds an asynchronous Handler bound to a given Looper, and at object initialization tries this
 * once for the main looper, wrapping the handler in MainThreadWrapper and turning any failure into
 * null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    const val ZERO: Int = 0

    init {
        // A failure while building the main-looper wrapper leaves it null.
        val mainWrapper = runCatching {
            MainThreadWrapper(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * On API 28 and up this calls the public static Handler.createAsync through reflection; below
     * that it looks for the three-argument constructor, and only there is NoSuchMethodException
     * caught, while any other reflection error reaches the caller.
     */
    fun createHandler(mainLooper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // The receiver is null because createAsync is static.
            return createAsyncMethod.invoke(null, mainLooper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
                // Passes no callback and true for the boolean flag, which asks for an asynchronous
                // handler.
                return constructor.newInstance(mainLooper, null, true)
            } catch (e: NoSuchMethodException) {
                // When that constructor does not exist, this falls back to an ordinary Handler on
                // the same looper.
                return Handler(mainLooper)
            }
        }
    }
}
