/*
 * Resolves a value from an owner held as Serializable: index 0 calls it as a function returning
 * the owner. Any other index reads the ViewModelStore of a lazily resolved owner.
 */
package cancel.confirm

import androidx.lifecycle.ViewModelStoreOwner
import java.io.Serializable

class ViewModelStoreSource(
	private val caseIndex: Int,
	private val owner: Serializable
) : Function0<Any?> {

	override fun invoke(): Any? {
		return when (caseIndex) {
			// The cast is checked only at runtime, so a wrong type throws ClassCastException.
			0 -> (owner as Function0<ViewModelStoreOwner>).invoke()

			// Store of the lazily resolved owner
			else -> (owner as Lazy<ViewModelStoreOwner>).value.viewModelStore
		}
	}
}
