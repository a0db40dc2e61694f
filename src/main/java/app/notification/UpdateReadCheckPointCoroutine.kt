package app.notification

import com.amplifyframework.datastore.generated.model.ReadCheckPoint
import java.text.SimpleDateFormat
import java.util.TimeZone
import jp.co.oblato.miteneGPS.api.param.UpdateReadCheckPoint
import utils.CoroutineUtils

suspend fun UpdateReadCheckPointCoroutine(
    audioFileLoader: AudioFileLoader,
    checkpoint: ReadCheckPoint
) {
    val deviceId = checkpoint.deviceId.toLong()
    val date = checkpoint.readDate.toDate()
    CoroutineUtils.await(
        audioFileLoader.apiProvider.api.value.updateReadCheckPoint(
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
