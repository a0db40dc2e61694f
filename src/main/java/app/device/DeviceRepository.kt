package app.device

import android.content.Context
import android.graphics.Bitmap
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.db.DatabaseProvider
import app.model.ActionRangeDialog
import app.model.AutoUpdateMode
import app.model.ChangeReason
import app.model.ContractStatus
import app.model.DeviceLocation
import app.model.DisplayMode
import app.model.NoticeButtonSetting
import app.model.ShowPositioningCoroutine
import app.network.ApiClient
import app.network.ResponseChecker
import app.sync.AddressLookup
import app.sync.MarkerImageLoader
import app.coroutine.CoroutineUtils
import com.google.android.gms.internal.measurement.k3_2
import jp.co.oblato.miteneGPS.api.ResponseBase
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceTelleNex
import jp.co.oblato.miteneGPS.db.entity.GpsDevice
import q.a_2
import q.b_2
import retrofit2.Response
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.MessageDigest
import kotlin.math.ceil

/**
 * Repository that also implements bitmap-pool and memory-callback interfaces; the pool methods
 * never reuse bitmaps, so every request allocates a fresh one.
 */
class DeviceRepository() : si.b_2, si.m_2, si.o_2, u5.k_2, x5.d_2 {
    // Bitmap operations
    override fun a(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    override fun b(messageDigest: ByteArray, o: Any, cacheKey: MessageDigest) {
        // No-op
    }

    /**
     * Recycling makes the bitmap unusable, so callers must not draw it after handing it here.
     */
    override fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun d(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    // Memory management callbacks
    override fun e(level: Int) {
        // No-op
    }

    override fun f() {
        // No-op
    }

    /**
     * 端末をローカルDBに追加します
     */
    suspend fun addDevice(context: Context, lifecycleScope: LifecycleCoroutineScopeImpl, imei: String, deviceId: Long, name: String, profileImage: Bitmap?, id: Int) {
        // Step 1: Create icon from profile image or generate text icon
        val imageLoader = MarkerImageLoader(context, lifecycleScope)
        // Passing null to locate picks the icon color; the same value is stored on the entity
        // below, so the saved icon and the stored color stay consistent.
        val iconColor = AddressLookup.locate(null)

        // Each async step is awaited with V() before the next, so saveImagesAsync only runs once
        // an icon has been produced.
        if (profileImage != null) {
            // Process profile image asynchronously
            imageLoader.processImageAsync(profileImage).V()
        } else {
            // Generate text-based icon asynchronously
            imageLoader.createIconAsync(name, iconColor).V()
        }

        // Step 2: Save images
        imageLoader.saveImagesAsync(deviceId).V()

        // Step 3: Create device entity
        val displayMode = if (profileImage != null) {
            DisplayMode.Picture
        } else {
            DisplayMode.Name
        }

        val db = DatabaseProvider.getDatabase()
        // The new device goes after all existing ones; for example, with a current maximum of 4 it
        // gets sort order 5.
        val maxSortOrder = db.deviceDao().getMaxSortOrder()

        // The local id is 0 so the database can assign one; the device starts as owner,
        // unregistered and in high-frequency mode.
        val device = GpsDevice(
            0, deviceId, null, null, null, null, imei, name, GpsDevice.Authority.Owner,
            ContractStatus.UnregisteredInitialize, null, GpsDevice.OperationMode.HighFreq, displayMode, "",
            NoticeButtonSetting.NotSuggested, false, maxSortOrder + 1, iconColor,
            GpsDevice.WeakWifiExclusion.NotExclude, ActionRangeDialog(), false, null, id, 0, 0
        )

        db.deviceDao().insert(device)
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
        val call = ApiClient.api.deleteTelleNex(
            UpdateDeviceTelleNex.RequestDelete(telleNexId)
        )
        val response = CoroutineUtils.awaitCall<ResponseBase>(call)

        // The local row is removed only after the server confirms; on a null or failed response
        // the local data is left unchanged and the response is returned for the caller to inspect.
        if (response != null && ResponseChecker.isSuccess(response)) {
            // サーバーからの削除が成功したらローカルDBからも削除
            val db = DatabaseProvider.getDatabase()
            db.telleNexDao().deleteById(telleNexId)
        }

        return response
    }

    /**
     * ウォッチ範囲を更新します
     */
    suspend fun updateTelleNex(telleNexId: Long, name: String): Response<ResponseBase>? {
        val call = ApiClient.api.updateTelleNex(
            UpdateDeviceTelleNex.RequestUpdate(name, 0, telleNexId)
        )
        val response = CoroutineUtils.awaitCall<ResponseBase>(call)

        // As with delete, the local name changes only after the server reports success.
        if (response != null && ResponseChecker.isSuccess(response)) {
            // サーバーからの更新が成功したらローカルDBも更新
            val db = DatabaseProvider.getDatabase()
            db.telleNexDao().update(ShowPositioningCoroutine(telleNexId, AutoUpdateMode.Manual, ChangeReason(name)))
        }

        return response
    }

    /**
     * カードの背景設定を反映します
     */
    fun setCardRadius(card: k3_2, radius: Float) {
        val cornerBackgroundDrawable = card.d as a_2
        val useCompatPadding = (card.q as CardView).getUseCompatPadding()
        val preventCornerOverlap = card.x()
        // The drawable is rebuilt and invalidated only when radius, compat padding or
        // corner-overlap setting changed, which avoids redundant redraws.
        if (radius != cornerBackgroundDrawable.e || cornerBackgroundDrawable.f != useCompatPadding || cornerBackgroundDrawable.g != preventCornerOverlap
        ) {
            cornerBackgroundDrawable.e = radius
            cornerBackgroundDrawable.f = useCompatPadding
            cornerBackgroundDrawable.g = preventCornerOverlap
            cornerBackgroundDrawable.b(null)
            cornerBackgroundDrawable.invalidateSelf()
        }

        // Without compat padding no inset is applied; with it, the padding follows the drawable's
        // stored radius and inset flag.
        if (!(card.q as CardView).getUseCompatPadding()) {
            card.F(0, 0, 0, 0)
        } else {
            val cornerBackgroundDrawable = card.d as a_2
            val radius = cornerBackgroundDrawable.e
            val alwaysInset = cornerBackgroundDrawable.a
            // Fractional padding is rounded up so the shadow is never clipped; left and top reuse
            // the right and bottom values.
            val right = ceil(b_2.a(radius, alwaysInset, card.x())).toInt()
            val bottom = ceil(b_2.b(radius, alwaysInset, card.x())).toInt()
            card.F(right, bottom, right, bottom)
        }
    }

    /**
     * デバイスのアイコン色を更新します
     */
    suspend fun updateDeviceLocation(context: Context, lifecycleScope: LifecycleCoroutineScopeImpl, deviceId: Long, iconColor: DeviceLocation): GpsDevice? {
        val db = DatabaseProvider.getDatabase()
        val device = db.deviceDao().findById(deviceId) ?: return null

        device.iconColor = iconColor

        // Picture icons do not depend on the color, so only the stored value is updated and no
        // image is regenerated.
        if (device.profileImageType == DisplayMode.Picture) {
            db.deviceDao().update(device)
            return device
        }

        // Create new icon asynchronously
        val imageLoader = MarkerImageLoader(context, lifecycleScope)
        // Text icons embed the color, so the icon is redrawn and saved before the row is written.
        imageLoader.createIconAsync(device.name, device.iconColor).V()

        // Save images asynchronously
        imageLoader.saveImagesAsync(deviceId).V()

        db.deviceDao().update(device)

        return device
    }

    /**
     * デバイス名とアイコン画像を更新します
     */
    suspend fun updateDeviceName(context: Context, lifecycleScope: LifecycleCoroutineScopeImpl, deviceId: Long, name: String, avatarCropBitmap: Bitmap?): GpsDevice? {
        val db = DatabaseProvider.getDatabase()
        val device = db.deviceDao().findById(deviceId) ?: return null
        val displayMode = if (avatarCropBitmap != null) DisplayMode.Picture else DisplayMode.Name
        val imageLoader = MarkerImageLoader(context, lifecycleScope)

        // Create icon from image or text asynchronously
        if (avatarCropBitmap != null) {
            imageLoader.processImageAsync(avatarCropBitmap).V()
        } else {
            imageLoader.createIconAsync(name, device.iconColor).V()
        }

        // Save images asynchronously
        imageLoader.saveImagesAsync(deviceId).V()

        device.name = name
        // The profile image URL is cleared because the icon is now held in the locally saved
        // images.
        device.profileImageUrl = ""
        device.profileImageType = displayMode

        db.deviceDao().update(device)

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
            val db = DatabaseProvider.getDatabase()
            val entity = db.deviceDao().findById(deviceId)
            if (entity != null) {
                entity.contractStatus = status
                entity.payType = GpsDevice.PayType.CreditCard
                // The notice button setting is recalculated only when a price plan is supplied;
                // otherwise plan and setting are kept as they were.
                pricePlan?.let {
                    entity.pricePlan = it
                    val isSpecialPlan = entity.isSpecialPlan()
                    entity.noticeButtonSetting = if (isSpecialPlan) 1 else 0
                }
                db.deviceDao().update(entity)
            }
        }
    }
}
