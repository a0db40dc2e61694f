/*
 * Reads messages, read checkpoints and followers for the history view model's device from the
 * presenter's repository, one query after another. It then stores the device-filtered results on
 * the fragment. With no device set, it returns and changes nothing.
 */
package app.notification

import jp.co.oblato.miteneGPS.function.top.s11.NotificationHistoryFragment

suspend fun NotificationHistoryFragment.loadFollowers() {
    val device = historyViewModel.device ?: return

    val messages = presenter.repository.queryMessages(device.deviceId.toInt())

    val readCheckPoints = presenter.repository.queryReadCheckPoints(device.deviceId.toInt())

    val followers = presenter.repository.queryFollowers(device.deviceId.toInt())

    notificationList = filterMessagesByDevice(messages)
    readCheckPoint = findReadCheckPointForDevice(readCheckPoints)
    otherReadCheckPointList = filterUnreadCheckPoints(readCheckPoints)
    deviceFollowerList = followers.filter { it.deviceId == historyViewModel.device?.deviceId?.toInt() }
}
