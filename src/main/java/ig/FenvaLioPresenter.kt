/*
 * Decides which single startup dialog, if any, to show, and also handles location updates and
 * device selection. showStartupDialogs and checkStartupDialogs load devices and latest locations
 * from LocationRepository, then call showStartup, which tries its checks in a fixed priority order
 * and stops at the first that returns true. The checks read the ShareData passed in: dialog flags,
 * already-shown (id, status) pairs, user info and the contract dialog date. Some checks also
 * persist counters through the repository or AppPreferences. Each view call in the startup checks
 * is switched to Dispatchers.Main, and most repository work runs on Dispatchers.IO.
 */
package ig

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.navigation.NavDirections
import callback.StartupCallback
import com.bumptech.glide.Q
import com.bumptech.glide.j
import com.bumptech.glide.y
import com.bumptech.glide.z
import com.google.android.gms.maps.model.LatLng
import contract.ContractChecker
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import detail.DeviceDetailDirection
import java.util.Date
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import jp.co.oblato.miteneGPS.db.entity.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ContractStatus
import model.NoticeButtonSetting
import navigation.safeNavigate
import app.sync.AppPreferences
import share.ShareData

class FenvaLioPresenter(
    private val context: Context,
    private val scope: LifecycleCoroutineScopeImpl,
    private val view: FenvaLioView,
    private val locationRepository: LocationRepository,
    private val operationModeHolder: OperationModeHolder,
) {
    /**
     * Holds the running startup load; while it is active, further showStartupDialogs calls only
     * register their callbacks and launch nothing.
     */
    var job: Job? = null

    @Synchronized
    fun showStartupDialogs(shareData: ShareData, isSuggest: Boolean, callback: StartupCallback?) {
        if (callback != null) {
            // The callback is added before the active-job test, so it is kept in shareData even
            // when this call returns early.
            shareData.callbacks.add(callback)
        }
        if (job?.isActive == true) return
        // The Boolean result of showStartup is discarded here; devices and locations are loaded
        // one after the other on IO.
        job = scope.launch(Dispatchers.Default) {
            // Only this path passes isSuggest through; checkStartupDialogs always loads with
            // false.
            val devices = withContext(Dispatchers.IO) { locationRepository.loadDevices(isSuggest) }
            val locations = withContext(Dispatchers.IO) { locationRepository.loadLatestLocations() }
            showStartup(shareData, devices, locations)
        }
    }

    // Shows at most one startup dialog; returns true when one was shown
    private suspend fun showStartup(
        shareData: ShareData,
        devices: List<GpsDevice>,
        locations: List<Location>,
    ): Boolean =
        shouldRequestReview(shareData) ||
            checkUnregistered(devices, shareData) ||
            checkRegistrationErrors(devices, shareData) ||
            showContractDialog(devices, shareData) ||
            showWeakWifiDialog(devices, shareData) ||
            showDeviceReviewDialog(devices, shareData) ||
            showEcoModeSuggest(devices, locations) ||
            checkDeviceLocations(devices) ||
            refreshLocationStatus(devices) ||
            checkSpotSuggestions(devices) ||
            checkTutorialDisplayed(devices) ||
            showRecommendedSpots(devices, shareData)

    /**
     * Unlike showStartupDialogs, this ignores job and can overlap a running load; onChecked always
     * runs on the main thread, whether or not a dialog was shown.
     */
    private fun checkStartupDialogs(shareData: ShareData, onChecked: (Boolean) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val devices = locationRepository.loadDevices(false)
            val locations = locationRepository.loadLatestLocations()
            val shown = showStartup(shareData, devices, locations)
            withContext(Dispatchers.Main) { onChecked(shown) }
        }
    }

    /**
     * an.i_2.U0 runs synchronously on the caller's thread, while the save is launched and not
     * awaited, so the method returns before the location is stored.
     */
    fun onLocationUpdated(deviceId: Long, latLng: LatLng?, accuracy: Float, date: Date) {
        an.i_2.U0(view)
        scope.launch(Dispatchers.IO) {
            locationRepository.saveLocation(deviceId, latLng, accuracy, date)
        }
    }

    /**
     * Offers the action-range dialog for the first owned device that has no update event, has
     * month data newer than dialog.yearMonth, and has been shown this dialog fewer than two times.
     * Devices that do not qualify have their month data saved, and the loop continues with the
     * next device. Example: shownCount 1 becomes 2 after a display, so that device never qualifies
     * again.
     */
    private suspend fun checkDeviceLocations(devices: List<GpsDevice>): Boolean {
        for (device in devices) {
            val event = withContext(Dispatchers.IO) { locationRepository.loadUpdateEvent(device) }
            val monthData = withContext(Dispatchers.IO) { locationRepository.loadMonthData(device) }
            val dialog = device.actionRangeDialog

            if (device.authority == GpsDevice.Authority.Owner &&
                dialog.shownCount < 2 && event == null && monthData != null &&
                monthData.yearMonth.compareTo(dialog.yearMonth) > 0
            ) {
                val isShown = withContext(Dispatchers.Main) { view.showActionRangeDialog(monthData, device) }
                if (isShown) {
                    dialog.yearMonth = monthData.yearMonth
                    dialog.shownCount++
                    withContext(Dispatchers.IO) { locationRepository.updateDevice(device) }
                }
                // Returns true even when the view reports it did not show the dialog; the device
                // record is updated only when isShown is true.
                return true
            }
            withContext(Dispatchers.IO) { locationRepository.saveMonthData(device, monthData) }
        }
        return false
    }

    /**
     * Requests a review when at least 20 launches have been counted, fewer than three stored
     * request dates pass the age filter, and either none pass or the first one is older than a
     * second cutoff.
     */
    private suspend fun shouldRequestReview(shareData: ShareData): Boolean {
        if (shareData.isDialogShown) return false

        val appPreferences = AppPreferences.getInstance()
        val preferenceLaunchDate = appPreferences.reviewRequestDates()
            .filter {
                // Only request dates later than this cutoff, which is built from the current date
                // with j(-365) and z, count toward the limit of three.
                it.time > Date().j(-365).z()
            }

        val launchCount = appPreferences.sharedPreferences.getInt("launch_count", 0)

        if (launchCount >= 20 &&
            (
                preferenceLaunchDate.isEmpty() ||
                    preferenceLaunchDate.first().time < Date().j(-100).y()
                ) &&
            preferenceLaunchDate.size < 3
        ) {
            withContext(Dispatchers.Main) { view.showReviewRequest() }
            return true
        }
        return false
    }

    private suspend fun checkSpotSuggestions(devices: List<GpsDevice>): Boolean {
        for (device in devices) {
            if (device.isTutorialCompleted) continue
            // Devices with a completed tutorial are never asked about; the first device for which
            // the repository answers true gets the suggestion, which is then recorded through
            // saveSpotSuggestionShown.
            val shouldShow = withContext(Dispatchers.IO) { locationRepository.shouldShowSpotSuggestion(device) }
            if (shouldShow) {
                withContext(Dispatchers.Main) { view.showSpotSuggestion(device) }
                withContext(Dispatchers.IO) { locationRepository.saveSpotSuggestionShown(device) }
                return true
            }
        }
        return false
    }

    private suspend fun showContractDialog(devices: List<GpsDevice>, shareData: ShareData): Boolean {
        val shownDate = shareData.contractDialogDate
        // The skip needs all three conditions; a null date or a false isDialogShown lets the
        // contract check run again.
        if (shareData.isDialogShown && shownDate != null && shownDate.Q(Date())) return false

        val isOwnerCanceled = devices.find {
            it.authority == GpsDevice.Authority.Owner &&
                it.contractStatus == ContractStatus.ContractedSettlementError
        } != null
        // Any owned device in settlement error suppresses this dialog; checkRegistrationErrors,
        // earlier in the chain, already shows that status.
        if (isOwnerCanceled) return false

        val userInfo = shareData.userInfo ?: return false
        // The dialog needs user info and at least one listed device that ContractChecker finds
        // among the user's contracts.
        if (!ContractChecker(userInfo.contracts()).hasTargetDevice(devices)) return false

        withContext(Dispatchers.Main) { view.showRejectDialog() }
        // Stored after showing, so the guard at the top can use it on later runs.
        shareData.contractDialogDate = Date()
        return true
    }

    private suspend fun showWeakWifiDialog(devices: List<GpsDevice>, shareData: ShareData): Boolean {
        // Shown only when there are no devices, no pending invitation and isDialogShown is false.
        if (shareData.invitation == null && !shareData.isDialogShown && devices.isEmpty()) {
            withContext(Dispatchers.Main) { view.showWeakWifiSetting() }
            return true
        }
        return false
    }

    /**
     * Needs an owned device, the "device_review_unnecessary" flag false, at least 5 launches, and
     * either no stored reject date or one older than a cutoff built with j(-30) and y.
     */
    private suspend fun showDeviceReviewDialog(devices: List<GpsDevice>, shareData: ShareData): Boolean {
        if (shareData.isDialogShown) return false

        val isContainsOwner = devices.find { it.authority == GpsDevice.Authority.Owner }
        isContainsOwner ?: return false

        val sharedPreference = AppPreferences.getInstance().sharedPreferences
        val isShowLocationDeviceReview = sharedPreference.getBoolean(
            "device_review_unnecessary",
            false,
        )
        if (isShowLocationDeviceReview) return false

        // contains is tested first, so a missing key gives null instead of a Date built from the
        // default 0.
        val locationReviewRejectDate = if (sharedPreference.contains("device_review_reject_date")) {
            sharedPreference.getLong("device_review_reject_date", 0)
                .let { Date(it) }
        } else {
            null
        }

        if (sharedPreference.getInt("launch_count", 0) >= 5 &&
            (locationReviewRejectDate == null || locationReviewRejectDate.time < Date().j(-30).y())
        ) {
            withContext(Dispatchers.Main) { view.showReviewDialog() }
            return true
        }
        return false
    }

    private suspend fun refreshLocationStatus(devices: List<GpsDevice>): Boolean {
        // Only devices with a location are considered; a null date from the repository moves on to
        // the next device, and the first date found is shown and then saved.
        for (device in devices.filter { it.hasLocation() }) {
            val locationDate = withContext(Dispatchers.IO) { locationRepository.loadLocationDate(device) } ?: continue
            withContext(Dispatchers.Main) { view.showLocationDate(device, locationDate) }
            withContext(Dispatchers.IO) { locationRepository.saveLocationDate(device, locationDate) }
            return true
        }
        return false
    }

    /**
     * An owned device in registration or settlement error is shown at once, while the first
     * non-owned one is kept and shown only after the loop. Example: [shared A RegistrationError,
     * owner B ContractedSettlementError] shows B with showRegistrationError, and A is not shown.
     */
    private suspend fun checkRegistrationErrors(devices: List<GpsDevice>, shareData: ShareData): Boolean {
        var registrationDevice: GpsDevice? = null
        devices.forEach { device ->
            val isRegistrationError = when (device.contractStatus) {
                ContractStatus.RegistrationError, ContractStatus.ContractedSettlementError -> true
                else -> false
            }
            if (!isRegistrationError) return@forEach

            // Matching needs both the id and the status, so a device is offered again when it
            // moves between the two error statuses.
            val equalsRegistrationError = shareData.shownStatuses.find {
                it.first == device.id && it.second == device.contractStatus
            } == null

            if (equalsRegistrationError) {
                if (device.authority == GpsDevice.Authority.Owner) {
                    withContext(Dispatchers.Main) { view.showRegistrationError(device) }
                    // This return leaves the whole function, not just the lambda; that is allowed
                    // because forEach is inline.
                    return true
                } else if (registrationDevice == null) {
                    registrationDevice = device
                }
            }
        }
        val device = registrationDevice ?: return false
        withContext(Dispatchers.Main) { view.showDeviceRegistration(device) }
        return true
    }

    private suspend fun checkUnregistered(devices: List<GpsDevice>, shareData: ShareData): Boolean {
        // Shows the first UnregisteredInitialize device whose (id, status) pair is not yet in
        // shownStatuses; in the chain, only the review request comes before this check.
        devices.forEach { device ->
            if (device.contractStatus != ContractStatus.UnregisteredInitialize) return@forEach

            val equalsUnregistered = shareData.shownStatuses.find {
                it.first == device.id &&
                    it.second == device.contractStatus
            }
            if (equalsUnregistered == null) {
                withContext(Dispatchers.Main) { view.showUnregistered(device) }
                return true
            }
        }
        return false
    }

    private suspend fun showRecommendedSpots(devices: List<GpsDevice>, shareData: ShareData): Boolean {
        if (shareData.isDialogShown) return false

        // A null or empty spot list ends the check; otherwise devices are scanned in list order,
        // and the first one with a spot whose deviceId matches is shown.
        withContext(Dispatchers.IO) { locationRepository.loadSpots() }
            ?.let { spots ->
                if (spots.isNotEmpty()) {
                    for (device in devices) {
                        val spot = spots.find { it.deviceId == device.id }
                        if (spot != null) {
                            withContext(Dispatchers.Main) { view.showSpot(device, spot) }
                            return true
                        }
                    }
                }
            }
        return false
    }

    private suspend fun checkTutorialDisplayed(devices: List<GpsDevice>): Boolean {
        for (device in devices) {
            val isOwner = device.authority == GpsDevice.Authority.Owner
            val isExclude = GpsDevice.WeakWifiExclusion.NotExclude == device.weakWifiExclusion
            val isTutorial = device.isWeakWifiTutorialShown

            // Considers only owned devices with NotExclude whose weak Wi-Fi tutorial has not been
            // shown; a null location list skips the device.
            if (isOwner && isExclude && !isTutorial) {
                val locations = withContext(Dispatchers.IO) { locationRepository.loadLocations(device) } ?: continue

                // Counts the days on which locations were recorded, up to three
                var dayCount = 0
                var lastDay: Long? = null
                for (location in locations) {
                    val day = location.date.z()
                    // This counts changes between consecutive entries, so a day that appears again
                    // later counts twice. Example: dates on days 1, 1, 2 give 2, and days 1, 2, 1
                    // give 3.
                    if (day != lastDay) {
                        lastDay = day
                        dayCount++
                    }
                    // Stops early because three days are enough to qualify.
                    if (dayCount >= 3) break
                }

                if (dayCount >= 3) {
                    withContext(Dispatchers.Main) { view.showTutorial(device) }
                    withContext(Dispatchers.IO) { locationRepository.saveTutorialShown(device) }
                    return true
                }
            }
        }
        return false
    }

    private suspend fun showEcoModeSuggest(devices: List<GpsDevice>, locations: List<Location>): Boolean {
        for (device in devices) {
            val location = locations.find { it.deviceId == device.id }
            val suggestCount = withContext(Dispatchers.IO) { locationRepository.loadEcoModeSuggestCount(device) }
            // Devices already suggested three or more times get neither the eco-mode dialog nor
            // the battery warning.
            if (suggestCount >= 3) continue

            if (device.authority == GpsDevice.Authority.Owner &&
                device.operationMode == GpsDevice.OperationMode.HighFreq &&
                device.ecoModeSuggest == NoticeButtonSetting.CanSuggest
            ) {
                withContext(Dispatchers.Main) { view.showEcoMode(device) }
                return true
            }

            // The repository is asked only when the low-battery count is below 3 or there is no
            // location, so it can receive a null location.
            if ((location != null && location.lowBatteryCount >= 3) ||
                withContext(Dispatchers.IO) { locationRepository.isBatteryLow(device, location) }
            ) {
                withContext(Dispatchers.Main) { view.showBatteryLow(device) }
                return true
            }
        }
        return false
    }

    /**
     * When deviceDetailOpenCount is 0, the startup checks run first and the detail screen opens
     * once they finish, whatever they showed; otherwise the screen navigates at once.
     */
    fun onDeviceSelected(device: GpsDevice?, shareData: ShareData) {
        if (AppPreferences.getInstance().deviceDetailOpenCount() == 0) {
            an.i_2.U0(view)
            checkStartupDialogs(shareData) { view.showDeviceDetail(device) }
        } else {
            val holder = operationModeHolder
            // Type 18 selects ActionTransitionToGpsDeviceDetail, and any other type uses
            // DeviceDetailDirection; both get the device and 0L.
            val directions: NavDirections = when (CoroutineHost.current.type) {
                18 -> ActionTransitionToGpsDeviceDetail(device, 0L)
                else -> DeviceDetailDirection(device, 0L)
            }
            // Navigation uses the fragment and destinationId held by operationModeHolder together
            // with the chosen directions.
            safeNavigate(holder.fragment, holder.destinationId, directions)
        }
    }
}
