/*
 * Acts on a boolean check: true launches a PurchaseBlock on the presenter's scope with the IO
 * dispatcher, and false runs onFalse at once. Because PurchaseResultHandler always calls its
 * completion callback, onFalse also runs at the end of the true path.
 */
package fenvalio

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceCheckLambda(
    private val device: GpsDevice,
    private val presenter: FenvaLioPresenter,
    private val onFalse: TopMenuAction
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            presenter.scope.launch(Dispatchers.IO, block = PurchaseBlock(presenter, PurchaseResultHandler(
                device,
                presenter,
                onFalse
            )))
        } else {
            onFalse.invoke()
        }
    }
}
