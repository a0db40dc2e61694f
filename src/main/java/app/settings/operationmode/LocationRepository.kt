package app.settings.operationmode

import aj.n_2
import android.content.Context
import androidx.room.RoomSQLiteQuery
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import app.db.dao.DeviceDao
import extensions.CoroutineUtils
import gj.b_2
import http.ResponseChecker
import ih.i_2
import jp.co.oblato.miteneGPS.api.param.Login
import jp.co.oblato.miteneGPS.db.entity.Location
import app.geofence.ActionRangeDialog
import app.geofence.LatLng2
import app.network.ApiClient
import lorbevan.NavArgsReader
import retrofit2.Response
import app.fragment.LoginStatus
import storage.CancellationArgsReader
import storage.DatabaseProvider
import java.util.Date

class LocationRepository : i_2, b_2 {

    companion object {
        @JvmStatic
        fun loadLatestLocation(deviceId: Long): Location? {
            val dao = DatabaseProvider.database().locationHistoryDao()
            val sql = "SELECT * FROM location_histories WHERE device_id = ? ORDER BY datetime DESC LIMIT 1"
            val statement = RoomSQLiteQuery.acquire(sql, 1)
            statement.bindLong(1, deviceId)
            // Room rejects this blocking query inside a suspending transaction.
            dao.database.assertNotSuspendingTransaction()
            val cursor = dao.database.query(statement)

            try {
                // Column indexes are resolved by name once, before the row is read.
                val idIndex = d_2.u(cursor, "_id")
                val deviceIdIndex = d_2.u(cursor, "device_id")
                val datetimeIndex = d_2.u(cursor, "datetime")
                val accuracyIndex = d_2.u(cursor, "accuracy")
                val positioningTypeIndex = d_2.u(cursor, "positioning_type")
                val batteryLevelIndex = d_2.u(cursor, "battery_level")
                val addressIndex = d_2.u(cursor, "address")
                val stepIndex = d_2.u(cursor, "step")
                val latitudeIndex = d_2.u(cursor, "latitude")
                val longitudeIndex = d_2.u(cursor, "longitude")

                return if (cursor.moveToFirst()) {
                    // Nullable columns are checked with isNull first because the primitive getters
                    // cannot return null.
                    val id = cursor.getInt(idIndex)
                    val rawDeviceId = cursor.getLong(deviceIdIndex)
                    val date = CancellationArgsReader.toDate(
                        if (cursor.isNull(datetimeIndex)) null else cursor.getLong(datetimeIndex)
                    )
                    val accuracy = cursor.getInt(accuracyIndex)
                    val positioningType =
                        CancellationArgsReader.toPositioningType(
                            if (cursor.isNull(positioningTypeIndex)) {
                                null
                            } else {
                                cursor.getInt(positioningTypeIndex)
                            }
                        )
                    val batteryLevel = cursor.getInt(batteryLevelIndex)
                    val address = if (cursor.isNull(addressIndex)) null else cursor.getString(addressIndex)
                    val step = cursor.getInt(stepIndex)
                    // Coordinates are null only when both columns are null; a row with just one
                    // null still produces a LatLng2.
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
                // The cursor is closed and the statement released on every exit, including
                // exceptions.
                cursor.close()
                statement.release()
            }
        }

        @JvmStatic
        fun updateDeviceInfo(deviceId: Long, info: ActionRangeDialog) {
            val dao = DatabaseProvider.database().deviceStore() as DeviceDao
            // Year, month and day bind to parameters 1 to 3 and deviceId to 4; this order must
            // match the statement's placeholders.
            val date = info.yearMonth
            val year = date.year
            val month = date.month
            val day = info.day
            val database = dao.database
            database.assertNotSuspendingTransaction()
            val statement = dao.deviceStatement7.acquire()
            statement.bindLong(1, year.toLong())
            statement.bindLong(2, month.toLong())
            statement.bindLong(3, day.toLong())
            statement.bindLong(4, deviceId)
            // Without setTransactionSuccessful, endTransaction rolls the update back.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                // The pooled statement is released only after the transaction ends, even on
                // failure.
                dao.deviceStatement7.release(statement)
            }
        }

        @JvmStatic
        fun updateDatetime(deviceId: Long, date: Date) {
            val dao = DatabaseProvider.database().crashlyticsSettingsStore()
            val timestamp = e_2.y(date)
            dao.database.assertNotSuspendingTransaction()
            val statement = dao.settingsCache.acquire()
            // Here deviceId binds first and the timestamp second, unlike updateDeviceInfo.
            statement.bindLong(1, deviceId)
            statement.bindLong(2, timestamp)
            dao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
                dao.settingsCache.release(statement)
            }
        }
    }

    override fun b(message: String) {
        n_2.i(4, message, null)
    }

    suspend fun login(
        context: Context,
        email: String,
        password: String,
    ): Response<Login.Response>? {
        // A null or unsuccessful response is returned unchanged and stores nothing.
        val response = CoroutineUtils.await(ApiClient.api.login(Login.Request(email, password)))
        if (response != null && ResponseChecker.isSuccessful(response)) {
            // A successful response with a null body also stores nothing but is still returned.
            response.body()?.let { body ->
                val prefsService = NavArgsReader.preferences()
                d_2.H(
                    context,
                    body.getCredentialToken(),
                    body.getUuid().replace("-", ""),
                )
                val editor = prefsService.pref.edit()
                editor.putString("uuid", body.getUuid())
                // apply writes asynchronously, so the uuid may not be on disk when this returns.
                editor.apply()
                prefsService.setLoginStatus(LoginStatus.Login)
                prefsService.setUserId(body.getUserId())
            }
        }
        return response
    }
}
