/*
 * Gives the cancellation's frame classes plain function entry points. Each wrapper builds the
 * frame of the same name with an extra null argument and returns what its invokeSuspend(Unit)
 * gives back.
 */
package cancel.confirm

import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import retrofit2.Response

/*
 * The cancellation's frames as CancellationConfirmHandler and deviceSyncCoroutine call them: each runs its body at
 * once, on the caller's dispatcher.
 */
internal fun CancelConfirmCoroutine(owner: CancelConfirmDependencies) = CancelConfirmCoroutine(owner, null).invokeSuspend(Unit)
internal fun ResponseHandlerCoroutine(owner: CancelConfirmDependencies, response: Response<*>?) = ResponseHandlerCoroutine(owner, response, null).invokeSuspend(Unit)
internal fun ResponseCallbackCoroutine(owner: CancelConfirmDependencies, response: Response<*>?) = ResponseCallbackCoroutine(owner, response, null).invokeSuspend(Unit)
/**
 * Unlike the two response wrappers, this one needs a non-null response. It takes the device first,
 * and the frame gets device, owner, null, then response.
 */
internal fun DeleteDeviceCoroutine(device: GpsDevice, owner: CancelConfirmDependencies, response: Response<*>) =
    DeleteDeviceCoroutine(device, owner, null, response).invokeSuspend(Unit)
