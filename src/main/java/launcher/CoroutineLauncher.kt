package launcher

import app.fragment.BaseFragment
import app.fragment.BaseView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's coroutine starter, imported under several package names: starts a job in a screen's scope, runs a
 * block on another dispatcher, and shows or hides the screen's progress dialog around the work.
 */
object CoroutineLauncher {
    /** Starts [block] in [scope] on [context]; the Java callers pass a null start and the defaults mask 2 (start unset). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 2,
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    /** Runs [block] on [context] and returns its result. */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Shows the progress dialog over [view]'s screen (a presenter's view is its fragment). */
    @JvmStatic
    fun showProgress(view: BaseView) = (view as BaseFragment).sendRequest(null)

    /** The same as [showProgress], under the name other callers use. */
    @JvmStatic
    fun showLoading(view: BaseView) = showProgress(view)

    /** Readies [view]'s screen for work that follows: its progress dialog shows. */
    @JvmStatic
    fun prepare(view: BaseView) = showProgress(view)

    /** Hides the progress dialog of [view]'s screen. */
    @JvmStatic
    fun hideProgress(view: BaseView) = (view as BaseFragment).clearState()

    /** The same as [showProgress], under the name the watch-range screens' frames call it by. */
    @JvmStatic
    fun showTelleNex(view: BaseView) = showProgress(view)

    /** The same as [showProgress], under the name the range editor's frame calls it by. */
    @JvmStatic
    fun closeScreen(view: BaseView) = showProgress(view)
}
