/*
 * Receives Firebase Cloud Messaging pushes, copies the data map into a Bundle with typed values,
 * and lets PayloadModel parse it. A message without a notification body or channel id, or one
 * whose Bundle fails to parse, is dropped. SportLearning and OutOfRange pushes are posted to the
 * app's payloadLiveData for in-app display and get no system notification. Every other type gets a
 * system notification whose tap opens MainActivity. Every message that parses then posts true to
 * canNotifyLiveData. onNewToken clears the stored registered flag and re-registers the token, but
 * only while the user is logged in.
 */
package jp.co.oblato.miteneGPS.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.fragment.LoginStatus
import jp.co.oblato.miteneGPS.MainActivity
import jp.co.oblato.miteneGPS.R
import app.tellenex.notification.PushNotificationService
import app.sync.AppPreferences
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import notification.PushType

//FCMのメッセージReceiverを取り扱う
class FCMMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        val payloadModel = PayloadModel()

        //通知するための情報を設定
        payloadModel.title = message.notification?.title ?: ""
        // The title may fall back to an empty string, but body and channel id are required, so a
        // data-only message with no notification block ends here.
        if (message.notification == null || message.notification!!.body == null || message.notification!!
                .channelId == null
        ) {
            return
        }
        payloadModel.body = message.notification!!.body!!
        payloadModel.channelId = message.notification!!.channelId!!

        //data情報をBundleに設定して、パースする
        val bundle = Bundle()
        // Every data entry is first stored as a String; the typed puts below overwrite the same
        // keys, e.g. deviceId "42" becomes the Long 42.
        for (key in message.data.keys) {
            bundle.putString(key, message.data[key])
        }
        val notificationType = message.data["notificationType"]
        if (notificationType != null) {
            bundle.putInt("notificationType", notificationType.toInt())
        }
        val deviceId = message.data["deviceId"]
        if (deviceId != null) {
            bundle.putLong("deviceId", deviceId.toLong())
        }
        val deviceName = message.data["deviceName"]
        if (deviceName != null) {
            bundle.putString("deviceName", deviceName)
        }
        val spotId = message.data["spotId"]
        if (spotId != null) {
            bundle.putLong("spotId", spotId.toLong())
        }
        val spotSetType = message.data["spotType"]
        if (spotSetType != null) {
            bundle.putInt("spotType", spotSetType.toInt())
        }
        val spotLat = message.data["spotLat"]
        if (spotLat != null) {
            bundle.putDouble("spotLat", spotLat.toDouble())
        }
        val spotLng = message.data["spotLng"]
        if (spotLng != null) {
            bundle.putDouble("spotLng", spotLng.toDouble())
        }
        val spotName = message.data["spotName"]
        if (spotName != null) {
            bundle.putString("spotName", spotName)
        }
        val androidChannelId = message.data["android_channel_id"]
        if (androidChannelId != null) {
            bundle.putString("android_channel_id", androidChannelId)
        }

        //パースできなかった場合は何もしない
        if (!payloadModel.parseBundle(bundle)) {
            return
        }

        //通知領域からの通知を行う
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification's channelId is used both to choose the priority and as the channel for
        // the builder below.
        val code = payloadModel.channelId
        var priority = NotificationCompat.PRIORITY_DEFAULT

        //アプリ内通知ボタン・ボイスメッセージの再生・受信時には鳴動
        if (code == resources.getString(R.string.channel_id_notice_button) || code == resources.getString(
                R.string.channel_id_voice_message_play
            ) || code == resources.getString(R.string.channel_id_voice_message_receive)
        ) {
            // Only these three channels are raised to PRIORITY_HIGH; every other channel stays at
            // PRIORITY_DEFAULT.
            priority = NotificationCompat.PRIORITY_HIGH
        }

        //タップ時にアプリ起動させるためにapp情報を設定
        val intent = Intent(this, MainActivity::class.java)
        if (payloadModel.type == PushType.SportLearning || payloadModel.type == PushType.OutOfRange) {
            intent.putExtra("payload", payloadModel)
            intent.action = System.currentTimeMillis().toString()
            //アプリ内通知を着火
            MiteneGpsApp.app().payloadLiveData.postValue(payloadModel)
        } else if (payloadModel.type == PushType.VoiceMessageReceive || payloadModel.type == PushType.VoiceMessageOpen) {
            // For these two types the tap intent carries the payload; other types open
            // MainActivity with no extras.
            intent.putExtra("payload", payloadModel)
        }

        // SportLearning and OutOfRange were already handed to payloadLiveData above, so only the
        // other types reach the system notification.
        if (payloadModel.type != PushType.SportLearning && payloadModel.type != PushType.OutOfRange) {

            // The request code comes from uptime millis, so notifications posted at different
            // times get separate PendingIntents rather than one being reused; FLAG_ONE_SHOT lets
            // each fire once.
            val pendingIntent = PendingIntent.getActivity(
                this,
                SystemClock.uptimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            // On Android O and later the channel named by code sets sound and importance; the
            // priority below takes effect on older versions.
            val commonBuilder = NotificationCompat.Builder(this, code)
            commonBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

            commonBuilder
                .setSmallIcon(R.mipmap.ic_stat_notify_logo) //アイコン設定
                .setContentTitle(payloadModel.title) //タイトル
                .setContentText(payloadModel.body)  //本文
                .setContentIntent(pendingIntent) //押下時のintent
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(payloadModel.body))
                .setPriority(priority)

            //O未満の端末では通知音を直接設定
            if (priority != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val baseFilePath = "android.resource://${packageName}/"
                var sound: Uri? = null
                when (payloadModel.channelId) {
                    resources.getString(R.string.channel_id_notice_button) -> {
                        sound = Uri.parse(baseFilePath + R.raw.mitene_alert)
                    }
                    resources.getString(R.string.channel_id_voice_message_play) -> {
                        sound = Uri.parse(baseFilePath + R.raw.mitene_voice_play)
                    }
                    resources.getString(R.string.channel_id_voice_message_receive) -> {
                        sound = Uri.parse(baseFilePath + R.raw.mitene_voice_receive)
                    }
                }
                // the sound with the default stream and sonification/notification audio attributes
                commonBuilder.setSound(sound)
            }

            // 通知を発行.
            notificationManager.notify(
                SystemClock.uptimeMillis().toInt(), commonBuilder.build()
            )
        }
        //現行のプッシュメッセージを受信して情報更新が走ったよという通知フラグ
        MiteneGpsApp.app().canNotifyLiveData.postValue(true)
    }

    /**
     * 新しくTokenが生成された時
     */
    override fun onNewToken(token: String) {
        //ログインしていない場合は何もしない
        if (AppPreferences.getInstance().loginStatus != LoginStatus.Login) {
            return
        }

        //更新されたトークンを登録する
        // The registered flag is reset before registering so the stored state reads
        // unregistered until registerToken finishes.
        AppPreferences.getInstance().preferences.edit {
            // The edit extension applies the change when the block ends.
            putBoolean("fcm_token_registered", false)
        }
        PushNotificationService().registerToken(token)
    }
}
