/*
 * Runs one of five actions picked by caseIndex when invoked. Cases 0 and 1 send a status update
 * with the value 2 or 1 for the fragment's current device. Each runs on the presenter's lifecycle
 * scope: it shows loading on the main thread, calls the repository on IO, then clears the view
 * state. On success it maps the returned contractStatus into ContractStatus, saves the device
 * locally and refreshes the activity view model. Case 2 hands off to deviceSyncStarter, and case 3
 * or any other index shows a two-button SelectionDialog.
 */
package cancel.confirm

import app.dialog.SelectionDialog
import app.geofence.ContractStatus
import network.ResponseChecker
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.function.set.s14.CancellationConfirmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.fragment.BaseFragment
import util.showLoading

class CancellationConfirmHandler(
	private val fragment: CancellationConfirmFragment,
	private val caseIndex: Int
) : Function0<Unit> {

	override fun invoke() {
		when (caseIndex) {
			0 -> {
				// TODO：存在しない場合の処理
				val device = fragment.deviceViewModel.device ?: return
				val presenter = fragment.presenter
				val activityVm = fragment.activityViewModel

				presenter.lifecycleScope.launch {
					// The view is cast to BaseFragment, so any other view type throws
					// ClassCastException here.
					withContext(Dispatchers.Main) { (presenter.view as BaseFragment).showLoading() }

					withContext(Dispatchers.IO) {
						// Runs inside the IO context, so the network call stays off the main
						// thread.
						val response = presenter.gpsStatusRepository.updateDevice(UpdateDeviceStatus.Request(2, device.deviceId))

						// Cleared before the response is checked, so loading ends on success,
						// failure and a null response alike.
						withContext(Dispatchers.Main) { (presenter.view as BaseFragment).clearState() }

						// A null response or a failed check goes to the else branch, which passes
						// the possibly null response on.
						if (response != null && ResponseChecker.isSuccess(response)) {
							response.body()?.let { r ->
								// Out-of-range ordinals fall back to the first constant
								val statuses = ContractStatus.values()
								// For example, if ContractStatus had 3 constants, a returned 3 or
								// 5 would map to the first constant, while 1 would map to the
								// second.
								device.contractStatus = if (r.contractStatus >= statuses.size) statuses[0] else statuses[r.contractStatus]
								// The database write and refresh still run in the IO context and
								// finish before the main-thread follow-up.
								MiteneGpsApp.database.deviceDao().updateDevice(device)
								activityVm.refresh()
								// Case 0 finishes with CancelConfirmCoroutine, while case 1
								// refreshes the cancel section instead.
								withContext(Dispatchers.Main) { CancelConfirmCoroutine(presenter) }
							}
						} else {
							withContext(Dispatchers.Main) { ResponseHandlerCoroutine(presenter, response) }
						}
					}

				}

			}
			1 -> {
				// TODO：存在しない場合の処理
				val device = fragment.deviceViewModel.device ?: return
				val presenter = fragment.presenter
				val activityVm = fragment.activityViewModel

				presenter.lifecycleScope.launch {
					withContext(Dispatchers.Main) { (presenter.view as BaseFragment).showLoading() }

					withContext(Dispatchers.IO) {
						val response = presenter.gpsStatusRepository.updateDevice(UpdateDeviceStatus.Request(1, device.deviceId))

						withContext(Dispatchers.Main) { (presenter.view as BaseFragment).clearState() }

						if (response != null && ResponseChecker.isSuccess(response)) {
							response.body()?.let { r ->
								// Out-of-range ordinals fall back to the first constant
								val statuses = ContractStatus.values()
								device.contractStatus = if (r.contractStatus >= statuses.size) statuses[0] else statuses[r.contractStatus]
								MiteneGpsApp.database.deviceDao().updateDevice(device)
								activityVm.refresh()
								withContext(Dispatchers.Main) { (presenter.view as CancellationConfirmFragment).updateCancelSection() }
							}
						} else {
							withContext(Dispatchers.Main) { (presenter.view as BaseFragment).handleResponse(response) }
						}
					}
				}
			}
			2 -> {
				// TODO：存在しない場合の処理
				val device = fragment.deviceViewModel.device ?: return
				val presenter = fragment.presenter
				val activityVm = fragment.activityViewModel

				presenter.lifecycleScope.launch {
					// Unlike cases 0 and 1, no loading is shown here; all of this path runs inside
					// deviceSyncStarter.
					deviceSyncStarter(device, presenter, activityVm)
				}
			}
			3 -> {
				val dialog = SelectionDialog(fragment.requireContext(), "SET_D22")
				dialog.setTitle(R.string.SET_D22_TITLE)
				dialog.setMessage(R.string.SET_D22_MESSAGE)
				// The positive button gets no listener, so only the negative button triggers
				// further work.
				dialog.setPositiveButton(R.string.SET_D22_BUTTON1, null)
				// This dialog passes index 0 to its listener; the fallback dialog below passes 1.
				dialog.setNegativeButton(R.string.SET_D22_BUTTON2, CancelDialogClickListener(fragment, 0))
				dialog.show()
			}
			else -> {
				val dialog = SelectionDialog(fragment.requireContext(), "SET_D05")
				dialog.setTitle(R.string.SET_D05_TITLE)
				dialog.setMessage(R.string.SET_D05_MESSAGE)
				dialog.setPositiveButton(R.string.SET_D05_BUTTON1, null)
				dialog.setNegativeButton(R.string.SET_D05_BUTTON2, CancelDialogClickListener(fragment, 1))
				dialog.show()
			}
		}
	}
}
