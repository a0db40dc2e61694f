/*
 * Puts three actions, chosen by kind, behind one function type. Kind 0 collects the checked spot
 * ids from the delete screen's list and launches their deletion. Kind 1 invokes a stored function
 * and casts its result to a ViewModelStoreOwner. Other kinds read a Lazy owner and return its
 * ViewModelStore.
 */
package app.cylelix

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import spotcheck.SpotListAdapter
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.function.set.s19.LorbeVanDeleteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpotDeleteAction(private val kind: Int, private val target: Any) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // チェックされた登録地点を削除する
                val fragment = target as LorbeVanDeleteFragment
                val deviceId = fragment.spotViewModel.selectedDeviceId
                // The action does nothing when no device is selected or when the list view or its
                // adapter is missing, yet it still returns Unit.
                if (deviceId != null) {
                    val view = fragment.view?.findViewById(R.id.list_spot) as RecyclerView?
                    val adapter = view?.adapter
                    if (adapter is SpotListAdapter) {
                        val presenter = fragment.presenter
                        // Only checked rows count. For example, three rows with the first and
                        // third checked yield those two spot ids in order.
                        val spotIds = (adapter.items as List<spotcheck.SpotWithCheckStatus>).filter { it.checked }.map { it.spotId }
                        val shareData = fragment.viewModel
                        // The coroutine starts on Main, and deleteSpots itself moves the network
                        // and database work to IO.
                        presenter.scope.launch(Dispatchers.Main) {
                            presenter.deleteSpots(deviceId, spotIds, shareData)
                        }
                    }
                }
                return Unit
            }

            1 -> return (target as () -> Any).invoke() as ViewModelStoreOwner

            else -> return ((target as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
