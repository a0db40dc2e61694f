/*
 * Sends a ReadCheckPoint's device id and read date to the updateReadCheckPoint API and waits for
 * the call, discarding its result.
 */
package app.notification

import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.co.oblato.miteneGPS.api.param.UpdateReadCheckPoint
import app.network.ApiClient
import app.util.CoroutineUtils
import notificationhistory.NotificationHistoryPresenter

suspend fun UpdateReadCheckPointCoroutine(
    presenter: NotificationHistoryPresenter,
    checkpoint: ReadCheckPoint
) {
    val deviceId = checkpoint.deviceId.toLong()
    val date = checkpoint.readDate.toDate()
    // The date is written with millisecond precision in the Asia/Tokyo zone, so midnight UTC
    // becomes 09:00:00.000 the same day; a new formatter is built on each call, so no instance is
    // shared.
    CoroutineUtils.await(
        ApiClient.api.updateReadCheckPoint(
            UpdateReadCheckPoint.Request(
                deviceId,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                    .also { dateFormat ->
                        dateFormat.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                    }.format(date)
            )
        )
    )
}
