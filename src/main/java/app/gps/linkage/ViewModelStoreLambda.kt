/*
 * Resolves a ViewModelStoreOwner on request: switchId 0 invokes f as a function and casts the
 * result, while other values read the store of the owner held in a Lazy, creating it on first
 * access.
 */
package app.gps.linkage

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import java.io.Serializable

/**
 * ViewModelStoreOwner、またはその ViewModelStore を返す関数。
 */
class ViewModelStoreLambda(
    val switchId: Int, val f: Serializable) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (switchId) {
            0 -> {
                // owner を解決してから ViewModelStoreOwner として扱う。
                (f as Function0<*>).invoke() as ViewModelStoreOwner
            }

            else -> {
                val owner = f as Lazy<ViewModelStoreOwner>
                owner.value.viewModelStore
            }
        }
    }
}
