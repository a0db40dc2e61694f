/*
 * Exercises the app's Room database through the application object. A fresh start must give schema
 * version 7 with the seven app tables. A hand-built version 6 file must come up at version 7 with
 * its row kept and new columns added. The 2-to-3 migration alone must remap image types. Query
 * results are compared through strings, which flattens every column of every row into one list.
 */
package jp.co.oblato.miteneGPS.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.db.migration.Migration2To3;
import app.geofence.ActionRangeDialog;
import app.geofence.ContractStatus;
import app.geofence.DeviceLocation;
import app.geofence.DialogDate;
import app.geofence.DisplayMode;
import app.geofence.NoticeButtonSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's database at start: created at version 7, and a version-6 file migrated. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /** What the app's schema was at version 6: version 7 less what Migration6To7 adds. */
    private static final String[] SCHEMA_6 = {
        "CREATE TABLE `devices` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `device_updated` INTEGER DEFAULT NULL, `spot_updated` INTEGER DEFAULT NULL, `action_range_created` INTEGER DEFAULT NULL, `watch_range_updated` INTEGER DEFAULT NULL, `serial_no` TEXT NOT NULL, `name` TEXT NOT NULL, `authority` INTEGER NOT NULL DEFAULT 0, `contract_status` INTEGER NOT NULL DEFAULT 0, `next_update_date` INTEGER DEFAULT NULL, `mode` INTEGER NOT NULL DEFAULT 1, `profile_image_type` INTEGER NOT NULL, `profile_image_url` TEXT NOT NULL DEFAULT '', `eco_mode_suggested` INTEGER NOT NULL DEFAULT 0, `tutorial_displayed` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, `icon_color` INTEGER NOT NULL, `weak_wifi_exclusion` INTEGER NOT NULL DEFAULT 0, `weak_wifi_setting_suggested` INTEGER NOT NULL DEFAULT 0, `pay_type` INTEGER, `generation_no` INTEGER NOT NULL DEFAULT 0, `notice_button_setting` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_count` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_year` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_month` INTEGER NOT NULL DEFAULT 0)",
        "CREATE UNIQUE INDEX `index_devices_device_id` ON `devices` (`device_id`)",
        "CREATE UNIQUE INDEX `index_devices_serial_no` ON `devices` (`serial_no`)",
        "CREATE TABLE `location_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `positioning_type` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `address` TEXT, `step` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `geofence_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `spot_type` INTEGER, `spot_name` TEXT, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `spots` (`spot_id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `recommend_status` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`spot_id`), FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `action_range` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `pattern` INTEGER NOT NULL, `year` INTEGER NOT NULL DEFAULT 0, `month` INTEGER NOT NULL DEFAULT 0, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE UNIQUE INDEX `index_action_range_device_id_year_month_pattern` ON `action_range` (`device_id`, `year`, `month`, `pattern`)",
        "CREATE INDEX `index_action_range_device_id` ON `action_range` (`device_id`)",
        "CREATE TABLE `watch_range` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE UNIQUE INDEX `index_watch_range_device_id` ON `watch_range` (`device_id`)",
        "CREATE TABLE notice_button_histories (_id INTEGER NOT NULL, device_id INTEGER NOT NULL,datetime INTEGER NOT NULL, dialog_displayed INTEGER NOT NULL DEFAULT 0, detail_displayed INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(device_id) REFERENCES devices(device_id) ON DELETE CASCADE ON UPDATE NO ACTION , PRIMARY KEY(_id))",
    };

    @Test
    public void appStartCreatesTheDatabaseAtVersion7() {
        // Asking for the writable database makes the helper create or migrate the file now, so the
        // version read next is the one set at start.
        SupportSQLiteDatabase db = MiteneGpsApp.database.getOpenHelper().getWritableDatabase();

        assertEquals(7, db.getVersion());
        // SQLite's and Room's own bookkeeping tables are filtered out, so only the app's tables,
        // sorted by name, are compared.
        assertEquals("[action_range, devices, geofence_histories, location_histories, notice_button_histories, spots, watch_range]",
                strings(db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN"
                        + " ('android_metadata', 'sqlite_sequence', 'room_master_table') ORDER BY name")).toString());
    }

    /**
     * The steps must stay in this order: close the running database, replace its file with a
     * version 6 one, then start the app again so it opens that file.
     */
    @Test
    public void appStartMigratesAVersion6File() throws Exception {
        // Reuses the application instance the runner created, whose database the start already
        // built.
        MiteneGpsApp app = MiteneGpsApp.instance;
        MiteneGpsApp.database.close();
        File file = app.getDatabasePath("application.db");
        // Deleting first ensures the file holds only the version 6 schema built next, not the
        // tables the app start made.
        SQLiteDatabase.deleteDatabase(file);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : SCHEMA_6) {
            old.execSQL(sql);
        }
        // Only the NOT NULL columns without defaults are filled, plus device_updated.
        // device_updated is set so the later check can see what the migration does to it.
        ContentValues device = new ContentValues();
        device.put("device_id", 11L);
        device.put("device_updated", 1000L);
        device.put("serial_no", "S-11");
        device.put("name", "old");
        device.put("profile_image_type", 0);
        device.put("icon_color", 3);
        old.insert("devices", null, device);
        // Marking the file as version 6 is what makes the app take its migration path to 7 when it
        // opens the file again.
        old.setVersion(6);
        old.close();

        // Rebuilds the app's database against the version 6 file just written.
        app.onCreate();

        SupportSQLiteDatabase db = MiteneGpsApp.database.getOpenHelper().getWritableDatabase();
        assertEquals(7, db.getVersion());
        // One row comes back: the new price_plan column reads 0, and device_updated, set to 1000
        // above, reads null after the migration.
        assertEquals("[0, null]", strings(db.query("SELECT price_plan, device_updated FROM devices")).toString());
        // The migration must also add the index on spots.device_id, which the version 6 schema
        // lacks.
        assertEquals("[index_spots_device_id]",
                strings(db.query("SELECT name FROM sqlite_master WHERE name = 'index_spots_device_id'")).toString());
        // A device written through the DAO after migrating checks that the table round-trips the
        // converted fields: enums, the nested dialog date and a null pay type.
        GpsDevice written = new GpsDevice(0, 12L, null, null, null, null, "S-12", "new", GpsDevice.Authority.Owner,
                ContractStatus.values()[0], null, GpsDevice.OperationMode.HighFreq, DisplayMode.values()[0], "",
                NoticeButtonSetting.values()[0], false, 1, DeviceLocation.Blue, GpsDevice.WeakWifiExclusion.NotExclude,
                new ActionRangeDialog(new DialogDate(2024, 5), 2), false, null, 5, 0, 2);
        // Insert and read run in one call on the same worker thread, so the read sees the write.
        GpsDevice read = background(() -> {
            MiteneGpsApp.database.actionRangeDao().insertDevice(written);
            return MiteneGpsApp.database.actionRangeDao().getDeviceById(12L);
        });
        assertEquals("new", read.name);
        assertEquals(DeviceLocation.Blue, read.iconColor);
        assertEquals(2, read.pricePlan);
        assertEquals(new DialogDate(2024, 5), read.actionRangeDialogInfo.yearMonth);
        // A null pay type must come back null from the nullable pay_type column, not as ordinal 0.
        assertNull(read.payType);
    }

    /**
     * Checks the image-type mapping on its own, without Room or the later migrations.
     */
    @Test
    public void migration2To3MapsTheOldImageTypesToIconColours() {
        // Builds a separate in-memory database (the name is null) at version 2, with only the
        // columns the migration reads or writes.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(MiteneGpsApp.instance).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(2) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE devices (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                                        + " device_id INTEGER NOT NULL, device_updated INTEGER, profile_image_type INTEGER NOT NULL)");
                            }

                            // Left empty: the database is created fresh at version 2, so no
                            // upgrade ever runs.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
        // Six devices whose device_id equals their image type 0 to 5, so ordering by device_id
        // lists the types in order.
        for (int type = 0; type < 6; type++) {
            db.execSQL("INSERT INTO devices (device_id, profile_image_type) VALUES (?, ?)", new Object[] {type, type});
        }

        // The migration is applied directly, outside Room, so only its own SQL is under test.
        Migration2To3.MIGRATION_2_3.migrate(db);

        // Type 0 (no picture) takes colour 3 and stays 0; pictures 1..5 take colours 0..4 and become 1.
        assertEquals("[3|0, 0|1, 1|1, 2|1, 3|1, 4|1]", strings(db.query(
                "SELECT icon_color || '|' || profile_image_type FROM devices ORDER BY device_id")).toString());
    }

    /**
     * Reads every column of every row as text, in order, and always closes the cursor. A NULL
     * column gives null, which the list's toString prints as null.
     */
    private static List<String> strings(Cursor cursor) {
        List<String> values = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    values.add(cursor.getString(i));
                }
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    /** Room refuses DAO calls on the main thread, which is the test's thread under Robolectric. */
    private static <T> T background(Callable<T> call) throws Exception {
        // Each call makes a new single-thread executor and blocks until its result is ready; an
        // exception from the call comes back wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
