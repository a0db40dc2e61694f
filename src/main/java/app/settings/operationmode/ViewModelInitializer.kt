/*
 * Holds three lazily run producers chosen by kind. Kind 0 sends the selected mode, kinds 1 and 2
 * build CreationExtras, and any other kind returns a view model factory. That factory comes from
 * the lazily resolved owner when it has a default one, otherwise from the owner fragment. owner
 * and source are untyped and cast per kind, so each kind needs matching arguments or the casts
 * throw.
 */
package app.settings.operationmode

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.function.set.s13.OperationModeSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelInitializer(
    private val kind: Int,
    private val owner: Any?,
    private val source: Any?,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Sends the selected operation mode for the given device
            0 -> {
                // Follows MenuCompleteAction's non-power-off path, without any power-off
                // confirmation. It returns Unit to fit the Any result.
                val fragment = owner as OperationModeSettingFragment
                val presenter = fragment.presenter
                val deviceId = (source as GpsDevice).deviceId
                val selectedMode = fragment.modeViewModel.mode
                val shareData = fragment.shareData

                (presenter.view as app.fragment.BaseFragment).sendRequest(null)
                presenter.scope.launch(Dispatchers.IO) {
                    applyModeUpdate(presenter, deviceId, selectedMode, shareData)
                }
                Unit
            }

            // Creation extras: the given producer first, then the activity's or the owner's defaults
            1, 2 -> {
                // A non-null producer result wins. Otherwise kind 1 uses the activity's extras,
                // and kind 2 uses the resolved owner's extras or CreationExtras.Empty.
                val ownerDefault = owner as (() -> CreationExtras?)?
                (ownerDefault?.invoke() ?: when (kind) {
                    1 -> (source as Fragment).requireActivity().defaultViewModelCreationExtras
                    else ->
                        ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                            ?: CreationExtras.Empty
                })
            }

            else -> {
                ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as Fragment).defaultViewModelProviderFactory
            }
        }
    }
}
