/*
 * Builds callbacks for the delete-account flow. One navigates to the confirmation screen with the
 * server response. The others supply creation extras and a factory for a fragment's view-model
 * lookup.
 */
package deleteaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.oblato.miteneGPS.api.param.DeleteAccount
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.util.extension.resumedNavigation

fun deleteAccountLambda(
    presenter: DeleteAccountPresenter,
    res: DeleteAccount.Response,
): () -> Unit {
    // Navigation goes through the handler's settings and saved state, and then the view's state is
    // cleared. The cast throws if the view is not a BaseFragment.
    return {
        val handler = presenter.actionHandler
        handler.settings.resumedNavigation(
            handler.savedState,
            ActionTransitionToDeleteAccountConformation(deviceList = res)
        )
        (presenter.view as BaseFragment).clearState()
    }
}

// Producers backing the fragment's view-model delegate
fun creationExtrasProducer(
    extrasProducer: (() -> CreationExtras)?,
    owner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras = {
    extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

/**
 * A default factory from the owner takes precedence, and the fragment's own default factory is the
 * fallback.
 */
fun viewModelFactoryProducer(
    fragment: Fragment,
    owner: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory = {
    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
