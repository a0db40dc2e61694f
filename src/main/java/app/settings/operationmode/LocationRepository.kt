/*
 * Collects blocking database helpers for a device's action-range prompt record, its latest
 * location and its notice-button history, plus instance calls for login and device status over the
 * API. The helpers run on the calling thread. Those built on Room statements assert they are not
 * inside a suspending transaction. Writes through shared statements go inside a transaction, and
 * each acquired statement is released in finally. login returns the raw response and changes
 * stored state only on success with a body.
 */
package app.settings.operationmode

import okhttp3.internal.platform.Platform
import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import app.util.CoroutineUtils
import network.ResponseChecker
import jp.co.oblato.miteneGPS.api.param.Login
import jp.co.oblato.miteneGPS.common.MiteneGpsApp
import jp.co.oblato.miteneGPS.db.AppDatabase
import jp.co.oblato.miteneGPS.db.entity.Location
import app.geofence.ActionRangeDialog
import app.geofence.LatLng2
import app.network.ApiClient
import retrofit2.Response
import app.fragment.LoginStatus
import app.sync.AppPreferences
import storage.CancellationArgsReader
import java.util.Date

class LocationRepository {

    companion object {
        /** Saves the device's action-range prompt record (the month it was last shown for and how often). */
        @JvmStatic
        fun applyDeviceSettings(deviceId: Long, actionRangeDialog: ActionRangeDialog) {
            // A fresh statement is compiled on each call, and it runs outside any explicit
            // transaction. The count, plus the year and month of yearMonth, fill the three columns
            // for the one device_id.
            val database = MiteneGpsApp.database
            val statement = database.compileStatement("UPDATE devices SET action_range_dialog_count = ?, " +
                "action_range_dialog_year = ?, action_range_dialog_month = ? WHERE device_id = ?")
            statement.bindLong(1, actionRangeDialog.count.toLong())
            statement.bindLong(2, actionRangeDialog.yearMonth.year.toLong())
            statement.bindLong(3, actionRangeDialog.yearMonth.month.toLong())
            statement.bindLong(4, deviceId)
            statement.executeUpdateDelete()
        }

        /**
         * Returns the newest row by datetime for the device, or null when it has none. Column
         * indexes are looked up by name, so a missing column throws before any row is mapped.
         */
        @JvmStatic
        fun loadLatestLocation(deviceId: Long): Location? {
            val dao = MiteneGpsApp.database.locationHistoryDao()
            val sql = "SELECT * FROM location_histories WHERE device_id = ? ORDER BY datetime DESC LIMIT 1"
            // The pooled query and the cursor are both given back in the finally block, including
            // when mapping a row throws.
            val statement = RoomSQLiteQuery.acquire(sql, 1)
            statement.bindLong(1, deviceId)
            (dao.database as AppDatabase).assertNotSuspendingTransaction()
            val cursor = (dao.database as AppDatabase).query(statement)

            try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                val deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device_id")
                val datetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "datetime")
                val accuracyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy")
                val positioningTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positioning_type")
                val batteryLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "battery_level")
                val addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address")
                val stepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "step")
                val latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude")
                val longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude")

                return if (cursor.moveToFirst()) {
                    val id = cursor.getInt(idIndex)
                    val rawDeviceId = cursor.getLong(deviceIdIndex)
                    // Nullable columns are checked with isNull first, because a plain getLong or
                    // getInt cannot report SQL NULL.
                    val date = CancellationArgsReader.toDate(
                        if (cursor.isNull(datetimeIndex)) null else cursor.getLong(datetimeIndex)
                    )
                    val accuracy = cursor.getInt(accuracyIndex)
                    val positioningType =
                        CancellationArgsReader.toLocationSource(
                            if (cursor.isNull(positioningTypeIndex)) {
                                null
                            } else {
                                cursor.getInt(positioningTypeIndex)
                            }
                        )
                    val batteryLevel = cursor.getInt(batteryLevelIndex)
                    val address = if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex)
                    val step = cursor.getInt(stepIndex)
                    val latlng =
                        if (cursor.isNull(latitudeIndex) && cursor.isNull(longitudeIndex)) {
                            null
                        } else {
                            LatLng2(cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex))
                        }
                    Location(
                        id,
                        rawDeviceId,
                        date,
                        latlng,
                        accuracy,
                        positioningType,
                        batteryLevel,
                        address,
                        step,
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }

        /**
         * Binds year, month, the prompt count (held in the variable named day) and the device id,
         * in that order, to the DAO's shared deviceStatement7. The update runs in a transaction,
         * and the SQL lives in the DAO.
         */
        @JvmStatic
        fun updateDeviceInfo(deviceId: Long, info: ActionRangeDialog) {
            val dao = MiteneGpsApp.database.deviceDao()
            val date = info.yearMonth
            val year = date.year
            val month = date.month
            val day = info.count
            val database = dao.database
            database.assertNotSuspendingTransaction()
            val statement = dao.deviceStatement7.acquire()
            statement.bindLong(1, year.toLong())
            statement.bindLong(2, month.toLong())
            statement.bindLong(3, day.toLong())
            statement.bindLong(4, deviceId)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this call, endTransaction rolls the update back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                dao.deviceStatement7.release(statement)
            }
        }

        /**
         * Marks the device's notice-button presses up to the end of [day] as seen in the detail
         * (detail_displayed), so the map top's list stops flagging them.
         */
        @JvmStatic
        fun refreshDay(deviceId: Long, day: Date) {
            val dao = MiteneGpsApp.database.noticeButtonHistoryDao()
            (dao.database as AppDatabase).assertNotSuspendingTransaction()
            val statement = (dao.settingsCache as SharedSQLiteStatement).acquire()
            statement.bindLong(1, deviceId)
            // The day passes through a helper before binding. updateDatetime instead binds its
            // date's raw epoch milliseconds.
            statement.bindLong(2, com.bumptech.glide.e_2.y(day))
            (dao.database as AppDatabase).beginTransaction()
            try {
                statement.executeUpdateDelete()
                (dao.database as AppDatabase).setTransactionSuccessful()
            } finally {
                (dao.database as AppDatabase).endTransaction()
                (dao.settingsCache as SharedSQLiteStatement).release(statement)
            }
        }

        /**
         * Runs the DAO's markDialogDisplayedBeforeStatement with the device id and the date's
         * epoch milliseconds. It uses the same acquire, transaction and release steps as
         * refreshDay.
         */
        @JvmStatic
        fun updateDatetime(deviceId: Long, date: Date) {
            val dao = MiteneGpsApp.database.noticeButtonHistoryDao()
            val timestamp = date.time
            (dao.database as AppDatabase).assertNotSuspendingTransaction()
            val statement = (dao.markDialogDisplayedBeforeStatement as SharedSQLiteStatement).acquire()
            statement.bindLong(1, deviceId)
            statement.bindLong(2, timestamp)
            (dao.database as AppDatabase).beginTransaction()
            try {
                statement.executeUpdateDelete()
                (dao.database as AppDatabase).setTransactionSuccessful()
            } finally {
                (dao.database as AppDatabase).endTransaction()
                (dao.markDialogDisplayedBeforeStatement as SharedSQLiteStatement).release(statement)
            }
        }
    }

    /**
     * Writes message to OkHttp's platform logger at INFO level, with no throwable.
     */
    fun b(message: String) {
        Platform.get().log(message, Platform.INFO, null)
    }

    /**
     * On a successful response with a body, the credential token is saved with the uuid stripped
     * of hyphens, while preferences keep the uuid as returned. The login status and user id are
     * then recorded. For example, a uuid "a-b" is saved with the token as "ab" but stored under
     * "uuid" as "a-b". A null, failed or bodiless response leaves stored state unchanged.
     */
    suspend fun login(
        context: Context,
        email: String,
        password: String,
    ): Response<Login.Response>? {
        val response = CoroutineUtils.awaitResponse(ApiClient.api.login(Login.Request(email, password)))
        if (response != null && ResponseChecker.isSuccessful(response)) {
            response.body()?.let { body ->
                val prefsService = AppPreferences.getInstance()
                MiteneGpsApp.saveToken(
                    context,
                    body.getCredentialToken(),
                    body.getUuid().replace("-", ""),
                )
                val editor = prefsService.preferences.edit()
                editor.putString("uuid", body.getUuid())
                editor.apply()
                prefsService.setLoginStatus(LoginStatus.Login)
                prefsService.setUserId(body.getUserId())
            }
        }
        return response
    }

    /** Sends a device's contract status change (UpdateDeviceStatus3); null when the call fails. */
    suspend fun updateDevice(request: jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus.Request) =
        app.util.CoroutineUtils.awaitResponse(app.network.ApiClient.api.updateDeviceStatus(request))
}
