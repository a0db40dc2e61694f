/*
 * Reads and updates notice_button_histories rows through Room. The AppDatabase constructor stores
 * the database and builds one shared statement per update or delete. The find methods bind a
 * device id and an inclusive datetime range into a pooled query, and markDialogDisplayedBefore
 * runs one shared statement in a transaction. Each of these releases its cursor, query or
 * statement in a finally block.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import app.geofence.Visit;

import storage.CancellationArgsReader;

/**
 * The notice_button_histories DAO. Fields are typed Object, as in the other DAOs; each method
 * casts them to the types it needs.
 */
public final class CrashlyticsSettingsStore {
    public Object converter;
    public Object database;
    public Object cacheSource;
    public Object markDetailDisplayedStatement;
    public Object settingsCache;
    public Object markDialogDisplayedStatement;
    public Object markDialogDisplayedBeforeStatement;
    public Object deleteBeforeStatement;
    public Object deleteAllStatement;

    public CrashlyticsSettingsStore() {
    }

    public CrashlyticsSettingsStore(AppDatabase appDatabase) {
        this.converter = new CancellationArgsReader(9);
        this.database = appDatabase;
        this.cacheSource = new DaoSource(this, appDatabase, 3);
        // NoticeButtonStatement variants 0 to 5 give, in order: set detail_displayed for a device;
        // set detail_displayed for a device before a datetime; set dialog_displayed up to a
        // datetime for every device; set dialog_displayed for a device up to a datetime; delete
        // before a datetime; delete every row.
        this.markDetailDisplayedStatement = new NoticeButtonStatement(appDatabase, 0);
        this.settingsCache = new NoticeButtonStatement(appDatabase, 1);
        this.markDialogDisplayedStatement = new NoticeButtonStatement(appDatabase, 2);
        this.markDialogDisplayedBeforeStatement = new NoticeButtonStatement(appDatabase, 3);
        this.deleteBeforeStatement = new NoticeButtonStatement(appDatabase, 4);
        this.deleteAllStatement = new NoticeButtonStatement(appDatabase, 5);
    }

    /**
     * 指定期間内でダイアログ未表示の最新の日時を取得する.
     *
     * @param deviceId      デバイス ID
     * @param datetimeSince 開始日時
     * @param datetimeUntil 終了日時
     * @return 日時
     */
    public final Date findLatestUndisplayedDialogDatetime(long deviceId, long datetimeSince, long datetimeUntil) {
        // The three placeholders take device_id, the lower bound and the upper bound, in that
        // order. BETWEEN includes both ends, so since 100 and until 200 accept rows at 100 and at
        // 200. DESC with LIMIT 1 keeps the newest such row whose dialog_displayed is 0.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT datetime FROM notice_button_histories WHERE device_id = ? AND dialog_displayed = 0 AND datetime BETWEEN ? AND ? ORDER BY datetime DESC LIMIT 1", 3);
        rawQuery.bindLong(1, deviceId);
        rawQuery.bindLong(2, datetimeSince);
        rawQuery.bindLong(3, datetimeUntil);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            Date result = null;
            // An empty result skips this branch, so the caller gets null rather than an exception.
            if (cursor.moveToFirst()) {
                // A NULL datetime goes to toDate as null instead of being read as a number.
                Long temp = cursor.isNull(0) ? null : cursor.getLong(0);
                result = CancellationArgsReader.toDate(temp);
            }

            return result;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    /**
     * 指定期間のお知らせボタン履歴を新しい順に取得する.
     *
     * @param deviceId      デバイス ID
     * @param datetimeSince 開始日時
     * @param datetimeUntil 終了日時
     * @return 履歴一覧
     */
    public final ArrayList findNoticeButtonHistoriesBetween(long deviceId, long datetimeSince, long datetimeUntil) {
        // Same binding as the query above, but with no dialog_displayed filter and no LIMIT, so
        // every row in the inclusive range comes back newest first.
        RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire("SELECT * FROM notice_button_histories WHERE device_id = ? AND datetime BETWEEN ? AND ? ORDER BY datetime DESC", 3);
        rawQuery.bindLong(1, deviceId);
        rawQuery.bindLong(2, datetimeSince);
        rawQuery.bindLong(3, datetimeUntil);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int columnDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "device_id");
            int columnDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
            int columnDialogDisplayed = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_displayed");
            int columnDetailDisplayed = CursorUtil.getColumnIndexOrThrow(cursor, "detail_displayed");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int temp = cursor.getInt(columnId);
                long tempId = cursor.getLong(columnDeviceId);
                Long tempDatetime = cursor.isNull(columnDatetime)
                        ? null : cursor.getLong(columnDatetime);
                Date datetime = CancellationArgsReader.toDate(tempDatetime);
                // The flags are stored as integers, and any nonzero value reads as true.
                boolean dialogDisplayed = cursor.getInt(columnDialogDisplayed) != 0;
                boolean detailDisplayed = cursor.getInt(columnDetailDisplayed) != 0;
                list.add(new Visit(temp, tempId, datetime, dialogDisplayed, detailDisplayed));
            }

            return list;
        } finally {
            cursor.close();
            rawQuery.release();
        }
    }

    /**
     * 指定日時以前の履歴をダイアログ表示済みにする.
     *
     * @param deviceId デバイス ID
     * @param datetime 日時
     */
    public final void markDialogDisplayedBefore(long deviceId, long datetime) {
        ((AppDatabase) database).assertNotSuspendingTransaction();
        // acquire hands out the compiled variant 3 UPDATE when no other caller holds it; the
        // release in finally makes it available again.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) markDialogDisplayedBeforeStatement).acquire();
        statement.bindLong(1, deviceId);
        // With deviceId 7 and datetime 1000, every row of device 7 at or before 1000 gets
        // dialog_displayed 1, and the row at exactly 1000 is included because the SQL uses <=.
        statement.bindLong(2, datetime);
        ((AppDatabase) database).beginTransaction();
        try {
            // If the UPDATE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back.
            statement.executeUpdateDelete();
            ((AppDatabase) database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) database).endTransaction();
            ((SharedSQLiteStatement) markDialogDisplayedBeforeStatement).release(statement);
        }
    }
}
