package app.mainthread

import android.os.Handler

/** The main looper's asynchronous handler, as [MainThreadHandler] builds it. */
class MainThreadWrapper(val handler: Handler)
