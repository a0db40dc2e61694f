/*
 * Reads and writes GPS device rows in the devices table and learned action-range rows in
 * action_range, and holds reusable delete statements for location_histories. The two device reads
 * each acquire a pooled Room query, map every cursor row column by column through the static
 * converters of CancellationArgsReader into a GpsDevice, then close the cursor and release the
 * query. Each write runs inside a transaction on the shared AppDatabase and commits only if
 * setTransactionSuccessful is reached before endTransaction. The two action_range methods skip
 * Room's query API and use the open helper's SQLite database directly, addressing result columns
 * by position.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.geofence.ActionRangeDialog;
import app.geofence.ContractStatus;
import app.geofence.DeviceLocation;
import app.geofence.DialogDate;
import app.geofence.DisplayMode;
import app.geofence.NoticeButtonSetting;
import storage.CancellationArgsReader;

public final class DeviceDao implements DeviceStore {
    /**
     * Shared by every adapter and statement below; every transaction in this class begins and ends
     * on it.
     */
    public final AppDatabase database;
    public final InsertDeviceAdapter deviceInsertAdapter;
    public final DeleteDeviceUpdateSpotAdapter deviceListInsertAdapter;
    public final UpdateDeviceAdapter deviceUpdateAdapter;
    /**
     * Type 0 deletes location_histories rows whose datetime is before the bound value.
     */
    public final LocationHistoryDeleteQuery deleteLocationsBeforeStatement;
    /**
     * Type 1 deletes every row of location_histories.
     */
    public final LocationHistoryDeleteQuery deleteAllLocationsStatement;
    /**
     * Type 2 deletes all location history rows of the bound device_id.
     */
    public final LocationHistoryDeleteQuery deleteLocationsByDeviceStatement;
    public final CancellationArgsReader converter = new CancellationArgsReader(9);
    public final LocationHistoryDeleteQuery deviceStatement4;
    public final LocationHistoryDeleteQuery deviceStatement5;
    public final LocationHistoryDeleteQuery deviceStatement6;
    public final LocationHistoryDeleteQuery deviceStatement7;
    public final LocationHistoryDeleteQuery deviceStatement9;

    /**
     * Only builds the adapters and statements; a SharedSQLiteStatement compiles its SQL when it is
     * first acquired, so constructing this DAO runs no SQL.
     */
    public DeviceDao(AppDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deviceUpdateAdapter = new UpdateDeviceAdapter(this, roomDatabase);
        this.deviceListInsertAdapter = new DeleteDeviceUpdateSpotAdapter(this, roomDatabase, 0);
        this.deviceInsertAdapter = new InsertDeviceAdapter(this, roomDatabase);
        this.deviceStatement4 = new LocationHistoryDeleteQuery(roomDatabase, 4);
        this.deviceStatement5 = new LocationHistoryDeleteQuery(roomDatabase, 5);
        this.deviceStatement6 = new LocationHistoryDeleteQuery(roomDatabase, 6);
        this.deviceStatement7 = new LocationHistoryDeleteQuery(roomDatabase, 7);
        new AtomicBoolean(false);
        this.deviceStatement9 = new LocationHistoryDeleteQuery(roomDatabase, 9);
        this.deleteLocationsBeforeStatement = new LocationHistoryDeleteQuery(roomDatabase, 0);
        this.deleteAllLocationsStatement = new LocationHistoryDeleteQuery(roomDatabase, 1);
        this.deleteLocationsByDeviceStatement = new LocationHistoryDeleteQuery(roomDatabase, 2);
        new AtomicBoolean(false);
    }

    @Override
    public final ArrayList getAllDevices() {
        // Ordering by _id after sort_order gives devices with equal sort_order a fixed order, e.g.
        // sort_order 1 with _id 7 comes before sort_order 1 with _id 9. The argument count 0 means
        // nothing is bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM devices ORDER BY sort_order ASC, _id ASC", 0);
        AppDatabase roomDatabase = this.database;
        // Every Room-style method here first calls this, so none may be invoked from inside a
        // coroutine-suspending Room transaction on the same thread.
        roomDatabase.assertNotSuspendingTransaction();
        // The cursor and the pooled query must both be given back; the finally block below does so
        // even when mapping a row throws.
        Cursor query = roomDatabase.query(acquire);
        try {
            // Indices are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException before any row is read, so these names must stay in step
            // with the table schema.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "device_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "device_updated");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "spot_updated");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "action_range_created");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "watch_range_updated");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "serial_no");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "authority");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "contract_status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "next_update_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "mode");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "profile_image_type");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "profile_image_url");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eco_mode_suggested");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "tutorial_displayed");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "sort_order");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "icon_color");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "weak_wifi_exclusion");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "weak_wifi_setting_suggested");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "pay_type");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "generation_no");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "notice_button_setting");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "price_plan");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "action_range_dialog_count");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "action_range_dialog_year");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "action_range_dialog_month");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(columnIndexOrThrow);
                long deviceId = query.getLong(columnIndexOrThrow2);
                // Nullable columns are tested with isNull first because getLong and getInt return
                // 0 for SQL NULL; the converters then receive null instead of a misleading 0.
                Long deviceUpdatedTime = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                Date deviceUpdated = CancellationArgsReader.toDate(deviceUpdatedTime);
                Date spotUpdated = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                Date actionRangeCreated = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                Date telleNexUpdated = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)));
                String serialNo = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String name = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // Integer-coded columns go through the static converters of
                // CancellationArgsReader; what a null or unrecognised number becomes is decided
                // there, not here.
                GpsDevice.Authority authority = CancellationArgsReader.toAuthority(query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)));
                ContractStatus contractStatus = CancellationArgsReader.toContractStatus(query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10)));
                Date nextUpdateDate = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)));
                GpsDevice.OperationMode mode = CancellationArgsReader.toOperationMode(query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)));
                DisplayMode profileImageType = CancellationArgsReader.toDisplayMode(query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)));
                String profileImageUrl = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                NoticeButtonSetting ecoModeSuggested = CancellationArgsReader.toNoticeButtonSetting(query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15)));
                // Columns read without isNull turn NULL into 0 or false; any non-zero value counts
                // as true, e.g. a stored 2 reads as true.
                boolean tutorialDisplayed = query.getInt(columnIndexOrThrow16) != 0;
                int sortOrder = query.getInt(columnIndexOrThrow17);
                DeviceLocation iconColor = CancellationArgsReader.toDeviceLocation(query.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow18)));
                GpsDevice.WeakWifiExclusion weakWifiExclusion = CancellationArgsReader.toWeakWifiExclusion(query.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow19)));
                boolean weakWifiSettingSuggested = query.getInt(columnIndexOrThrow20) != 0;
                GpsDevice.PayType payType = CancellationArgsReader.toPayType(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                int generationNo = query.getInt(columnIndexOrThrow22);
                // notice_button_setting stays a raw int here, while eco_mode_suggested goes
                // through toNoticeButtonSetting.
                int noticeButtonSetting = query.getInt(columnIndexOrThrow23);
                int pricePlan = query.getInt(columnIndexOrThrow24);
                // The embedded dialog state is absent only when all of its columns are null
                ActionRangeDialog actionRangeDialog;
                if (query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27)) {
                    actionRangeDialog = null;
                } else {
                    // The count is read even if only year or month is set, so a NULL count becomes
                    // 0, e.g. count NULL, year Y, month 4 gives ActionRangeDialog(DialogDate(Y,
                    // 4), 0); count 3 with year and month NULL gives ActionRangeDialog(null, 3).
                    int dialogCount = query.getInt(columnIndexOrThrow25);
                    DialogDate dialogDate;
                    // The date is dropped only when both parts are NULL; if just one is NULL it
                    // reads as 0, e.g. month NULL with year Y gives DialogDate(Y, 0).
                    if (query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27)) {
                        dialogDate = null;
                    } else {
                        dialogDate = new DialogDate(query.getInt(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27));
                    }
                    actionRangeDialog = new ActionRangeDialog(dialogDate, dialogCount);
                }
                // Arguments are positional and must follow the GpsDevice constructor's order, in
                // which actionRangeDialog comes between weakWifiExclusion and
                // weakWifiSettingSuggested rather than in column order.
                arrayList.add(new GpsDevice(id, deviceId, deviceUpdated, spotUpdated, actionRangeCreated, telleNexUpdated, serialNo, name, authority, contractStatus, nextUpdateDate, mode, profileImageType, profileImageUrl, ecoModeSuggested, tutorialDisplayed, sortOrder, iconColor, weakWifiExclusion, actionRangeDialog, weakWifiSettingSuggested, payType, generationNo, noticeButtonSetting, pricePlan));
            }
            return arrayList;
        } finally {
            // Close first, then release: release hands the query object back to Room's shared
            // pool, so it must not be touched afterwards.
            query.close();
            acquire.release();
        }
    }

    @Override
    public final GpsDevice getDeviceById(long deviceId) {
        // The single placeholder is bound at index 1, since SQLite binding indices start at 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM devices where device_id = ?", 1);
        acquire.bindLong(1, deviceId);
        AppDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "device_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "device_updated");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "spot_updated");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "action_range_created");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "watch_range_updated");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "serial_no");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "authority");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "contract_status");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "next_update_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "mode");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "profile_image_type");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "profile_image_url");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "eco_mode_suggested");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "tutorial_displayed");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "sort_order");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "icon_color");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "weak_wifi_exclusion");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "weak_wifi_setting_suggested");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "pay_type");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "generation_no");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "notice_button_setting");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "price_plan");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "action_range_dialog_count");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "action_range_dialog_year");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "action_range_dialog_month");
            GpsDevice gpsDevice = null;
            // Only the first matching row is mapped; with no match the method returns null, and if
            // several rows share device_id the rest are ignored, in whatever order SQLite returns
            // them.
            if (query.moveToFirst()) {
                // The mapping repeats getAllDevices field for field, so any change to columns,
                // converters or the embedded dialog rule must be made in both methods.
                int id = query.getInt(columnIndexOrThrow);
                long storedDeviceId = query.getLong(columnIndexOrThrow2);
                Long deviceUpdatedTime = query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3));
                Date deviceUpdated = CancellationArgsReader.toDate(deviceUpdatedTime);
                Date spotUpdated = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4)));
                Date actionRangeCreated = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)));
                Date telleNexUpdated = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)));
                String serialNo = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String name = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                GpsDevice.Authority authority = CancellationArgsReader.toAuthority(query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)));
                ContractStatus contractStatus = CancellationArgsReader.toContractStatus(query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10)));
                Date nextUpdateDate = CancellationArgsReader.toDate(query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)));
                GpsDevice.OperationMode mode = CancellationArgsReader.toOperationMode(query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12)));
                DisplayMode profileImageType = CancellationArgsReader.toDisplayMode(query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13)));
                String profileImageUrl;
                if (query.isNull(columnIndexOrThrow14)) {
                    profileImageUrl = null;
                } else {
                    profileImageUrl = query.getString(columnIndexOrThrow14);
                }
                NoticeButtonSetting ecoModeSuggested = CancellationArgsReader.toNoticeButtonSetting(query.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow15)));
                boolean tutorialDisplayed;
                if (query.getInt(columnIndexOrThrow16) != 0) {
                    tutorialDisplayed = true;
                } else {
                    tutorialDisplayed = false;
                }
                int sortOrder = query.getInt(columnIndexOrThrow17);
                DeviceLocation iconColor = CancellationArgsReader.toDeviceLocation(query.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow18)));
                GpsDevice.WeakWifiExclusion weakWifiExclusion = CancellationArgsReader.toWeakWifiExclusion(query.isNull(columnIndexOrThrow19) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow19)));
                boolean weakWifiSettingSuggested;
                if (query.getInt(columnIndexOrThrow20) != 0) {
                    weakWifiSettingSuggested = true;
                } else {
                    weakWifiSettingSuggested = false;
                }
                GpsDevice.PayType payType = CancellationArgsReader.toPayType(query.isNull(columnIndexOrThrow21) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow21)));
                int generationNo = query.getInt(columnIndexOrThrow22);
                int noticeButtonSetting = query.getInt(columnIndexOrThrow23);
                int pricePlan = query.getInt(columnIndexOrThrow24);
                // The embedded dialog state is absent only when all of its columns are null
                ActionRangeDialog actionRangeDialog;
                if (query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27)) {
                    actionRangeDialog = null;
                } else {
                    int dialogCount = query.getInt(columnIndexOrThrow25);
                    DialogDate dialogDate;
                    if (query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27)) {
                        dialogDate = null;
                    } else {
                        dialogDate = new DialogDate(query.getInt(columnIndexOrThrow26), query.getInt(columnIndexOrThrow27));
                    }
                    actionRangeDialog = new ActionRangeDialog(dialogDate, dialogCount);
                }
                gpsDevice = new GpsDevice(id, storedDeviceId, deviceUpdated, spotUpdated, actionRangeCreated, telleNexUpdated, serialNo, name, authority, contractStatus, nextUpdateDate, mode, profileImageType, profileImageUrl, ecoModeSuggested, tutorialDisplayed, sortOrder, iconColor, weakWifiExclusion, actionRangeDialog, weakWifiSettingSuggested, payType, generationNo, noticeButtonSetting, pricePlan);
            }
            return gpsDevice;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Inserts one row in its own transaction; the adapter's statement is released in the inner
     * finally so a failed insert still frees it, and skipping setTransactionSuccessful makes
     * endTransaction roll back.
     */
    @Override
    public final void insertDevice(GpsDevice gpsDevice) {
        AppDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            InsertDeviceAdapter insertDeviceAdapter = this.deviceInsertAdapter;
            SupportSQLiteStatement statement = insertDeviceAdapter.acquire();
            try {
                insertDeviceAdapter.bind(statement, gpsDevice);
                statement.executeInsert();
            } finally {
                insertDeviceAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * One statement is rebound for each element and all inserts share one transaction, so either
     * every element goes in or, if any bind or insert throws, none do; an empty list commits an
     * empty transaction.
     */
    @Override
    public final void insertDevices(List list) {
        AppDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            InsertDeviceAdapter insertDeviceAdapter = this.deviceInsertAdapter;
            SupportSQLiteStatement statement = insertDeviceAdapter.acquire();
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    insertDeviceAdapter.bind(statement, it.next());
                    statement.executeInsert();
                }
            } finally {
                insertDeviceAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The affected-row count from executeUpdateDelete is dropped, so updating a device that
     * matches no row ends without error and changes nothing.
     */
    @Override
    public final void updateDevice(GpsDevice gpsDevice) {
        AppDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            UpdateDeviceAdapter updateDeviceAdapter = this.deviceUpdateAdapter;
            SupportSQLiteStatement statement = updateDeviceAdapter.acquire();
            try {
                updateDeviceAdapter.bind(statement, gpsDevice);
                statement.executeUpdateDelete();
            } finally {
                updateDeviceAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** Marks a device that has never been offered the eco mode (NotSuggested) as CanSuggest. */
    @Override
    public final void markDeviceHasGps(long deviceId) {
        AppDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // Compiled on every call rather than taken from a shared statement, and bound before the
        // transaction begins.
        SupportSQLiteStatement statement = roomDatabase.compileStatement(
                "UPDATE devices SET eco_mode_suggested = 1 WHERE device_id = ? AND eco_mode_suggested = 0");
        // The eco_mode_suggested = 0 condition makes repeat calls harmless: a row already at 1 or
        // any other value is left alone, and an unknown deviceId changes no row.
        statement.bindLong(1, deviceId);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
    /** The device's learned action ranges (table action_range), newest month first. */
    public final List<app.geofence.MonthData> findMonthData(long deviceId) {
        // Stays empty, not null, when the device has no stored ranges.
        List<app.geofence.MonthData> list = new ArrayList<>();
        // Uses the open helper's readable database with positional columns: 0 device_id, 1
        // pattern, 2 year, 3 month, 4 range_data. Rows come newest first, e.g. year Y month 12
        // before year Y month 11, and year Y+1 before both; pattern orders rows within one month.
        Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT device_id, pattern, year, month, range_data FROM action_range WHERE device_id = ? ORDER BY year DESC, month DESC, pattern",
                new Object[]{deviceId});
        try {
            while (cursor.moveToNext()) {
                // pattern is used as an index into ActionRangeFrequency.values(), so a stored
                // value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException,
                // and the enum's declaration order must match the stored numbers.
                list.add(new app.geofence.MonthData(cursor.getLong(0), new DialogDate(cursor.getInt(2), cursor.getInt(3)),
                        app.geofence.ActionRangeFrequency.values()[cursor.getInt(1)], new app.geofence.ChangeReason(cursor.getString(4))));
            }
        } finally {
            // Closed in finally so an exception while mapping does not leave the cursor open.
            cursor.close();
        }
        return list;
    }

    /** Puts the device's learned action ranges (listDeviceActionRange's answer) in place of the stored ones. */
    public final void replaceActionRanges(long deviceId, List<jp.co.oblato.miteneGPS.api.param.ListDeviceActionRange.Response.ActionRange> ranges) {
        // This is the connection on which database.beginTransaction opens its transaction, so the
        // delete and every insert below commit or roll back together.
        androidx.sqlite.db.SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            // Deleting first removes months absent from ranges; an empty list leaves the device
            // with no rows, while a null list throws in the loop and the delete is rolled back.
            db.execSQL("DELETE FROM action_range WHERE device_id = ?", new Object[]{deviceId});
            for (jp.co.oblato.miteneGPS.api.param.ListDeviceActionRange.Response.ActionRange range : ranges) {
                DialogDate date = range.toYearMonth();
                // Entries whose toYearMonth or getData is null are skipped without failing the
                // rest of the batch.
                if (date != null && range.getData() != null) {
                    // OR REPLACE means that when two entries collide on a unique key of
                    // action_range, the later one in the list is kept instead of the insert
                    // aborting the transaction.
                    db.execSQL("INSERT OR REPLACE INTO action_range (device_id, pattern, year, month, range_data) VALUES (?, ?, ?, ?, ?)",
                            new Object[]{deviceId, range.getPattern(), date.year, date.month, range.getData()});
                }
            }
            // Reached only if every statement succeeded; otherwise endTransaction rolls back and
            // the ranges stored before the call remain.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
