package app.device

import android.content.Context
import android.graphics.Bitmap
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleCoroutineScope
import app.geofence.ActionRangeDialog
import app.model.AutoUpdateMode
import app.geofence.ChangeReason
import app.geofence.ContractStatus
import app.geofence.DeviceLocation
import app.geofence.DisplayMode
import app.geofence.NoticeButtonSetting
import app.model.LocationUpdateEvent
import app.network.ApiClient
import network.ResponseChecker
import app.sync.MarkerImageLoader
import app.util.CoroutineUtils
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceTelleNex
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import retrofit2.Response
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.MessageDigest

/**
 * Repository of the devices: local DB rows and the API calls on them. Its bitmap-pool style
 * methods never reuse bitmaps, so every request allocates a fresh one.
 */
class DeviceRepository() {
    // Bitmap operations
    fun a(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    fun b(messageDigest: ByteArray, o: Any, cacheKey: MessageDigest) {
        // No-op
    }

    /**
     * Recycling makes the bitmap unusable, so callers must not draw it after handing it here.
     */
    fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    fun d(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    // Memory management callbacks
    fun e(level: Int) {
        // No-op
    }

    fun f() {
        // No-op
    }

    /**
     * 端末をローカルDBに追加します
     */
    suspend fun addDevice(context: Context, lifecycleScope: LifecycleCoroutineScope, imei: String, deviceId: Long, name: String, profileImage: Bitmap?, id: Int) {
        // Step 1: Create icon from profile image or generate text icon
        val imageLoader = MarkerImageLoader(context, lifecycleScope)
        // A random icon color; the same value is stored on the entity below, so the saved icon
        // and the stored color stay consistent.
        val iconColor = DeviceLocation.values().random()

        // Each async step is awaited with join() before the next, so saveImagesAsync only runs once
        // an icon has been produced.
        if (profileImage != null) {
            // Process profile image asynchronously
            imageLoader.processImageAsync(profileImage).join()
        } else {
            // Generate text-based icon asynchronously
            imageLoader.createIconAsync(name, iconColor).join()
        }

        // Step 2: Save images
        imageLoader.saveImagesAsync(deviceId).join()

        // Step 3: Create device entity
        val displayMode = if (profileImage != null) {
            DisplayMode.Picture
        } else {
            DisplayMode.Name
        }

        val db = MiteneGpsApp.database
        // The new device goes after all existing ones; for example, with a current maximum of 4 it
        // gets sort order 5.
        val maxSortOrder = db.deviceDao().getAllDevices().filterIsInstance<GpsDevice>()
            .maxOfOrNull { it.sortOrder } ?: 0

        // The local id is 0 so the database can assign one; the device starts as owner,
        // unregistered and in high-frequency mode.
        val device = GpsDevice(
            0, deviceId, null, null, null, null, imei, name, GpsDevice.Authority.Owner,
            ContractStatus.UnregisteredInitialize, null, GpsDevice.OperationMode.HighFreq, displayMode, "",
            NoticeButtonSetting.NotSuggested, false, maxSortOrder + 1, iconColor,
            GpsDevice.WeakWifiExclusion.NotExclude, ActionRangeDialog(), false, null, id, 0, 0
        )

        db.deviceDao().insertDevice(device)
    }

    /**
     * DNSルックアップを実行します
     */
    fun lookupHost(hostname: String): List<InetAddress> {
        // A NullPointerException from getAllByName is rethrown as UnknownHostException, so callers
        // only need to handle the usual DNS failure type.
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unrecoverableException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            // The original exception is kept as the cause for diagnosis.
            unrecoverableException.initCause(e)
            throw unrecoverableException
        }
    }

    /**
     * ウォッチ範囲を削除します
     */
    suspend fun deleteTelleNex(telleNexId: Long): Response<ResponseBase>? {
        val call = ApiClient.api.deleteDeviceTelleNex(
            UpdateDeviceTelleNex.RequestDelete(telleNexId)
        )
        val response = CoroutineUtils.awaitResponse(call)

        // The local row is removed only after the server confirms; on a null or failed response
        // the local data is left unchanged and the response is returned for the caller to inspect.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // サーバーからの削除が成功したらローカルDBからも削除
            val db = MiteneGpsApp.database
            db.telleNexDao().deleteById(telleNexId)
        }

        return response
    }

    /**
     * ウォッチ範囲を更新します
     */
    suspend fun updateTelleNex(telleNexId: Long, name: String): Response<ResponseBase>? {
        val call = ApiClient.api.updateDeviceTelleNex(
            UpdateDeviceTelleNex.RequestUpdate(name, 0, telleNexId)
        )
        val response = CoroutineUtils.awaitResponse(call)

        // As with delete, the local name changes only after the server reports success.
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // サーバーからの更新が成功したらローカルDBも更新
            val db = MiteneGpsApp.database
            db.telleNexDao().update(LocationUpdateEvent(telleNexId, AutoUpdateMode.Manual, ChangeReason(name)))
        }

        return response
    }

    /**
     * カードの背景設定を反映します
     */
    fun setCardMaxElevation(card: CardView, elevation: Float) {
        // The value goes to the card's maximum elevation: CardView applies it to its rounded
        // background and recomputes the shadow padding itself.
        card.maxCardElevation = elevation
    }

    /**
     * デバイスのアイコン色を更新します
     */
    suspend fun updateDeviceLocation(context: Context, lifecycleScope: LifecycleCoroutineScope, deviceId: Long, iconColor: DeviceLocation): GpsDevice? {
        val db = MiteneGpsApp.database
        val device = db.deviceDao().getDeviceById(deviceId) ?: return null

        device.iconColor = iconColor

        // Picture icons do not depend on the color, so only the stored value is updated and no
        // image is regenerated.
        if (device.profileImageType == DisplayMode.Picture) {
            db.deviceDao().updateDevice(device)
            return device
        }

        // Create new icon asynchronously
        val imageLoader = MarkerImageLoader(context, lifecycleScope)
        // Text icons embed the color, so the icon is redrawn and saved before the row is written.
        imageLoader.createIconAsync(device.name, device.iconColor).join()

        // Save images asynchronously
        imageLoader.saveImagesAsync(deviceId).join()

        db.deviceDao().updateDevice(device)

        return device
    }

    /**
     * デバイス名とアイコン画像を更新します
     */
    suspend fun updateDeviceName(context: Context, lifecycleScope: LifecycleCoroutineScope, deviceId: Long, name: String, avatarCropBitmap: Bitmap?): GpsDevice? {
        val db = MiteneGpsApp.database
        val device = db.deviceDao().getDeviceById(deviceId) ?: return null
        val displayMode = if (avatarCropBitmap != null) DisplayMode.Picture else DisplayMode.Name
        val imageLoader = MarkerImageLoader(context, lifecycleScope)

        // Create icon from image or text asynchronously
        if (avatarCropBitmap != null) {
            imageLoader.processImageAsync(avatarCropBitmap).join()
        } else {
            imageLoader.createIconAsync(name, device.iconColor).join()
        }

        // Save images asynchronously
        imageLoader.saveImagesAsync(deviceId).join()

        device.name = name
        // The profile image URL is cleared because the icon is now held in the locally saved
        // images.
        device.profileImageUrl = ""
        device.profileImageType = displayMode

        db.deviceDao().updateDevice(device)

        return device
    }

    companion object {
        /**
         * クレジットカード決済時のDB更新処理
         * @param deviceId 対象のデバイスID
         * @param status 更新後のステータス
         */
        @JvmStatic
        fun applyCreditCardPayment(deviceId: Long, status: ContractStatus, pricePlan: Int?) {
            val db = MiteneGpsApp.database
            val entity = db.deviceDao().getDeviceById(deviceId)
            if (entity != null) {
                entity.contractStatus = status
                entity.payType = GpsDevice.PayType.CreditCard
                // The notice button setting is recalculated only when a price plan is supplied;
                // otherwise plan and setting are kept as they were.
                pricePlan?.let {
                    entity.pricePlan = it
                    val isSpecialPlan = entity.isSpecialPlan
                    entity.noticeButtonSetting = if (isSpecialPlan) 1 else 0
                }
                db.deviceDao().updateDevice(entity)
            }
        }
    }
}
