/*
 * Wraps another zero-argument provider and casts or discards its result according to mode.
 */
package app.report.location

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

class ReportLocationProvider(
    private val provider: Function0<Any?>,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            // A non-null result that is not a ViewModelStoreOwner throws ClassCastException.
            0, 1, 2, 3, 6 -> provider.invoke() as ViewModelStoreOwner?
            4, 5 -> {
                provider.invoke()
                Unit
            }
            else -> try {
                provider.invoke() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
    }
}
