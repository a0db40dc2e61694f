package app.notification

import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

/**
 * Leaves all four fields untouched when no device is selected.
 */
suspend fun NotificationHistoryFragment.loadFollowers() {
    val device = viewModel.selectedDevice ?: return

    // The three queries run one after another for the same device id.
    val messages = sharedViewModel.notificationRepository.queryMessages(device.deviceId.toInt())

    val readCheckPoints = sharedViewModel.notificationRepository.queryReadCheckPoints(device.deviceId.toInt())

    val followers = sharedViewModel.notificationRepository.queryFollowers(device.deviceId.toInt())

    notifications = filterMessagesByDevice(messages)
    readCheckPoint = findReadCheckPointForDevice(readCheckPoints)
    otherReadCheckPoints = filterUnreadCheckPoints(readCheckPoints)
    // Filters against the device selected now, which may differ from the one queried if the
    // selection changed during the suspended queries.
    deviceFollowers = followers.filter { it.deviceId == viewModel.selectedDevice?.deviceId?.toInt() }
}
