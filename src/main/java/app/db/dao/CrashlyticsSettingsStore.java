package app.db.dao;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;

import jp.co.oblato.miteneGPS.db.AppDatabase;

import dbsupport.RawQuery;
import dbsupport.StatementPool;

import org.json.JSONObject;

import report.Quad;

import settings.CacheMode;
import settings.SettingsData;
import settings.SettingsParser;

import model.NoticeButtonHistory;

import converters.CancellationArgsReader;

import app.listeners.ClockSource;

import sqlite.DatabaseStatement;

import app.compose.util.ComposeUtils;

import com.google.android.material.datepicker.f_2;

/**
 * As with the other DAO, fields are typed Object and shared across roles; each method casts them
 * to the types it needs, so a method used on an instance built for another role throws
 * ClassCastException.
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
        this.markDetailDisplayedStatement = new NoticeButtonStatement(appDatabase, 0);
        // This field is read as a SettingsParser by loadCachedSettings but holds a statement when
        // built here.
        this.settingsCache = new NoticeButtonStatement(appDatabase, 1);
        this.markDialogDisplayedStatement = new NoticeButtonStatement(appDatabase, 2);
        this.markDialogDisplayedBeforeStatement = new NoticeButtonStatement(appDatabase, 3);
        this.deleteBeforeStatement = new NoticeButtonStatement(appDatabase, 4);
        this.deleteAllStatement = new NoticeButtonStatement(appDatabase, 5);
    }

    /**
     * Builds the message even when debug logging is off; only the Log.d call is gated.
     */
    public static void logLoadedSettings(JSONObject jSONObject, String str) {
        String sb2 = ComposeUtils.newBuilderWith(str).append(jSONObject.toString()).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", sb2, null);
        }
    }

    /**
     * Every failure path returns null instead of throwing, including exceptions from load or
     * parse, so callers cannot tell a cache miss from an error.
     */
    public final SettingsData loadCachedSettings(CacheMode cacheMode) {
        try {
            if (CacheMode.SKIP_CACHE_LOOKUP.equals(cacheMode)) {
                return null;
            }
            JSONObject load = ((SettingsParser) this.settingsCache).load();
            if (load == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
            SettingsData parse = ((SettingsParser) this.converter).parse(load);
            if (parse == null) {
                Log.e("FirebaseCrashlytics", "Failed to parse cached settings data.", null);
                return null;
            }
            logLoadedSettings(load, "Loaded cached settings: ");
            ((ClockSource) this.markDetailDisplayedStatement).getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // IGNORE_CACHE_EXPIRATION returns settings even when stale. Otherwise they stay valid
            // while expiresAtMillis >= now, so expiry at exactly the current millisecond still
            // counts as valid.
            if (CacheMode.IGNORE_CACHE_EXPIRATION.equals(cacheMode) || parse.expiresAtMillis >= currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                }
                return parse;
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
            }
            return null;
        } catch (Exception e6) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e6);
            return null;
        }
    }

    public final Quad buildDeviceInfo() {
        // Checks every required value and collects the names of the missing ones, throwing once
        // with the full list.
        String str = (Integer) this.database == null ? " arch" : "";
        if ((String) this.cacheSource == null) {
            str = str.concat(" model");
        }
        if ((Integer) this.converter == null) {
            str = f_2.l(str, " cores");
        }
        if ((Long) this.markDetailDisplayedStatement == null) {
            str = f_2.l(str, " ram");
        }
        if ((Long) this.settingsCache == null) {
            str = f_2.l(str, " diskSpace");
        }
        if ((Boolean) this.markDialogDisplayedStatement == null) {
            str = f_2.l(str, " simulator");
        }
        if ((Integer) this.markDialogDisplayedBeforeStatement == null) {
            str = f_2.l(str, " state");
        }
        if ((String) this.deleteBeforeStatement == null) {
            str = f_2.l(str, " manufacturer");
        }
        if ((String) this.deleteAllStatement == null) {
            str = f_2.l(str, " modelClass");
        }
        if (str.isEmpty()) {
            return new Quad((Integer) this.database, (String) this.cacheSource, (Integer) this.converter, (Long) this.markDetailDisplayedStatement, (Long) this.settingsCache, (Boolean) this.markDialogDisplayedStatement, (Integer) this.markDialogDisplayedBeforeStatement, (String) this.deleteBeforeStatement, (String) this.deleteAllStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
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
        // Returns the newest datetime whose dialog is not yet shown within the inclusive range, or
        // null when there is none.
        RawQuery rawQuery = RawQuery.acquire(
                3, "SELECT datetime FROM notice_button_histories WHERE device_id = ? AND dialog_displayed = 0 AND datetime BETWEEN ? AND ? ORDER BY datetime DESC LIMIT 1");
        rawQuery.bindLong(1, deviceId);
        rawQuery.bindLong(2, datetimeSince);
        rawQuery.bindLong(3, datetimeUntil);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            Date result = null;
            if (cursor.moveToFirst()) {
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
        RawQuery rawQuery = RawQuery.acquire(
                3, "SELECT * FROM notice_button_histories WHERE device_id = ? AND datetime BETWEEN ? AND ? ORDER BY datetime DESC");
        rawQuery.bindLong(1, deviceId);
        rawQuery.bindLong(2, datetimeSince);
        rawQuery.bindLong(3, datetimeUntil);

        ((AppDatabase) database).assertNotSuspendingTransaction();

        Cursor cursor = ((AppDatabase) database).query(rawQuery);
        try {
            int columnId = com.bumptech.glide.d_2
                    .u(cursor, "_id");
            int columnDeviceId = com.bumptech.glide.d_2
                    .u(cursor, "device_id");
            int columnDatetime = com.bumptech.glide.d_2
                    .u(cursor, "datetime");
            int columnDialogDisplayed = com.bumptech.glide.d_2
                    .u(cursor, "dialog_displayed");
            int columnDetailDisplayed = com.bumptech.glide.d_2
                    .u(cursor, "detail_displayed");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int temp = cursor.getInt(columnId);
                long tempId = cursor.getLong(columnDeviceId);
                Long tempDatetime = cursor.isNull(columnDatetime)
                        ? null : cursor.getLong(columnDatetime);
                Date datetime = CancellationArgsReader.toDate(tempDatetime);
                // Flags are stored as integers; any nonzero value reads as true.
                boolean dialogDisplayed = cursor.getInt(columnDialogDisplayed) != 0;
                boolean detailDisplayed = cursor.getInt(columnDetailDisplayed) != 0;
                list.add(new NoticeButtonHistory(temp, tempId, datetime, dialogDisplayed, detailDisplayed));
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
        // Statements come from a pool and are returned to it in the finally block; each acquired
        // statement must be released exactly once.
        DatabaseStatement statement = ((StatementPool) markDialogDisplayedBeforeStatement).acquire();
        statement.bindLong(1, deviceId);
        statement.bindLong(2, datetime);
        ((AppDatabase) database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((AppDatabase) database).setTransactionSuccessful();
        } finally {
            ((AppDatabase) database).endTransaction();
            ((StatementPool) markDialogDisplayedBeforeStatement).release(statement);
        }
    }
}
