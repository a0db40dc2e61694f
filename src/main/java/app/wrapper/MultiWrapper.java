/*
 * Wraps several unrelated helpers in one class; the constructors set a role code in kind, an
 * object in delegate and an integer in size, and each method casts delegate to the type its role
 * needs. Used as a BouncyCastle Mac, it drives a GCMBlockCipher or KGCMBlockCipher in
 * authentication-only mode: init with a key and IV, then any number of update calls with data,
 * then doFinal to write the tag. Other roles set a bottom sheet's state, compress a bitmap to JPEG
 * bytes for Glide, or append chars to a growable buffer read back by toString. The two static
 * methods create and then check the Room database schema and share no state with instances.
 * Calling a method on an instance built for another role fails with a ClassCastException.
 */
package app.wrapper;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.oblato.miteneGPS.db.AppDatabase_Impl;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.KGCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/* One class serving several small roles; {@code kind} selects which one an instance plays. */
public class MultiWrapper implements ResourceTranscoder, AccessibilityViewCommand, Mac {
    /**
     * Selects the branch taken in doFinal, update, getMacSize, getAlgorithmName, toString, reset
     * and init: 12 picks the GCM cipher and 6 the char buffer. The Mac methods send every other
     * value to the KGCM branch.
     */
    public int kind;

    /**
     * Holds the object the current role works on: a BottomSheetBehavior, a cipher, a
     * Bitmap.CompressFormat, a char or Float array, a list or a database. Its real type has to
     * match what the called method casts it to.
     */
    public Object delegate;
    /**
     * Means something different per role: the target bottom sheet state, the JPEG quality, the MAC
     * length in bits, the length of a Float array, or the index of the last char written to the
     * buffer (-1 when empty).
     */
    public int size;

    /**
     * Stores the three values as given with no check, so the caller must pair kind and delegate so
     * that later casts succeed.
     */
    public MultiWrapper(final int size, final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.size = size;
    }

    /**
     * Moves the bottom sheet held in delegate to the state stored in size. Returning true tells
     * the accessibility framework that the action was handled.
     */
    @Override
    public final boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) this.delegate).setState(this.size);
        return true;
    }

    /**
     * Writes the finished authentication tag into array starting at offset n and returns the
     * number of bytes written, which is getMacSize() for the bit length passed in init. The cipher
     * must have been initialised through init first.
     */
    @Override
    public final int doFinal(final byte[] array, final int n) {
        switch (kind) {
            case 12: {
                try {
                    return ((GCMBlockCipher) delegate).doFinal(array, n);
                }
                catch (final InvalidCipherTextException ex) {
                    // The Mac interface does not declare the checked InvalidCipherTextException,
                    // so the failure is rethrown unchecked, keeping only its message text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            default: {
                try {
                    return ((KGCMBlockCipher) delegate).doFinal(array, n);
                }
                catch (final InvalidCipherTextException ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        }
    }

    /**
     * Feeds n2 bytes of array, starting at offset n, to the cipher as additional authenticated
     * data. No plaintext ever passes through the cipher, so the tag produced by doFinal covers
     * only this data.
     */
    @Override
    public final void update(final byte[] array, final int n, final int n2) {
        switch (kind) {
            case 12: {
                ((GCMBlockCipher) delegate).processAADBytes(array, n, n2);
                return;
            }
            default: {
                ((KGCMBlockCipher) delegate).processAADBytes(array, n, n2);
                return;
            }
        }
    }

    @Override
    public final void update(final byte b) {
        // Feeds one byte of additional authenticated data to the cipher, which buffers it and folds
        // full 16-byte blocks into the hash.
        switch (kind) {
            case 12: {
                ((GCMBlockCipher) delegate).processAADByte(b);
                return;
            }
            default: {
                ((KGCMBlockCipher) delegate).processAADByte(b);
                return;
            }
        }
    }

    /**
     * Converts the tag length from bits to bytes. With the 128 set by the GCMBlockCipher
     * constructor this gives 16. Integer division drops any bits beyond a whole byte.
     */
    @Override
    public final int getMacSize() {
        switch (kind) {
            case 12: {
                return size / 8;
            }
            default: {
                return size / 8;
            }
        }
    }

    /**
     * Builds the name from the wrapped block cipher's own name plus a suffix for the mode, so an
     * AES engine inside GCM reports "AES-GMAC".
     */
    @Override
    public final String getAlgorithmName() {
        switch (kind) {
            case 12: {
                final StringBuilder sb = new StringBuilder();
                return sb.append(((GCMBlockCipher) delegate).getUnderlyingCipher().getAlgorithmName()).append("-GMAC").toString();
            }
            default: {
                final StringBuilder sb2 = new StringBuilder();
                return sb2.append(((KGCMBlockCipher) delegate).getUnderlyingCipher().getAlgorithmName()).append("-KGMAC").toString();
            }
        }
    }

    /**
     * Encodes the decoded Bitmap as compressed bytes, using the format in delegate and the quality
     * in size (JPEG at 100 when built through the one-int constructor).
     */
    @Override
    public final Resource transcode(final Resource resource, final Options transcodeOptions) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) delegate, size, byteArrayOutputStream);
        // Called only after compress has read the pixels, so the bitmap can be handed back to
        // Glide for reuse. Recycling it earlier would compress a released bitmap.
        resource.recycle();
        // The stream's full contents are copied into a fresh array that becomes the new resource's
        // data.
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Creates seven tables, their indices and Room's master table on a fresh database. Each
     * statement uses IF NOT EXISTS, so running it on a database that already has these objects
     * leaves them unchanged.
     */
    public static void createTables(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `device_updated` INTEGER DEFAULT NULL, `spot_updated` INTEGER DEFAULT NULL, `action_range_created` INTEGER DEFAULT NULL, `watch_range_updated` INTEGER DEFAULT NULL, `serial_no` TEXT NOT NULL, `name` TEXT NOT NULL, `authority` INTEGER NOT NULL DEFAULT 0, `contract_status` INTEGER NOT NULL DEFAULT 0, `next_update_date` INTEGER DEFAULT NULL, `mode` INTEGER NOT NULL DEFAULT 1, `profile_image_type` INTEGER NOT NULL, `profile_image_url` TEXT NOT NULL DEFAULT '', `eco_mode_suggested` INTEGER NOT NULL DEFAULT 0, `tutorial_displayed` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, `icon_color` INTEGER NOT NULL, `weak_wifi_exclusion` INTEGER NOT NULL DEFAULT 0, `weak_wifi_setting_suggested` INTEGER NOT NULL DEFAULT 0, `pay_type` INTEGER, `generation_no` INTEGER NOT NULL DEFAULT 0, `notice_button_setting` INTEGER NOT NULL DEFAULT 0, `price_plan` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_count` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_year` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_month` INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_device_id` ON `devices` (`device_id`)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_serial_no` ON `devices` (`serial_no`)");
        // Each child table names devices.device_id as a foreign key with ON DELETE CASCADE, so
        // deleting a device row removes its history, spot, range and notice rows too. The unique
        // index on device_id above meets SQLite's requirement that a foreign key's parent columns
        // be unique.
        database.execSQL("CREATE TABLE IF NOT EXISTS `location_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `positioning_type` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `address` TEXT, `step` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_location_histories_device_id` ON `location_histories` (`device_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `geofence_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `spot_type` INTEGER, `spot_name` TEXT, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_geofence_histories_device_id` ON `geofence_histories` (`device_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `spots` (`spot_id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `recommend_status` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`spot_id`), FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_spots_device_id` ON `spots` (`device_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `action_range` (`device_id` INTEGER NOT NULL, `pattern` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL DEFAULT 0, `month` INTEGER NOT NULL DEFAULT 0, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This unique index allows at most one action_range row for each device, year, month and
        // pattern; inserting a second row with the same four values violates the constraint.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_action_range_device_id_year_month_pattern` ON `action_range` (`device_id`, `year`, `month`, `pattern`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_action_range_device_id` ON `action_range` (`device_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `watch_range` (`device_id` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_range_device_id` ON `watch_range` (`device_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `notice_button_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `dialog_displayed` INTEGER NOT NULL DEFAULT 0, `detail_displayed` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_notice_button_histories_device_id` ON `notice_button_histories` (`device_id`)");
        // Room compares the identity hash stored in this table with the hash its generated code
        // expects when it opens the database. INSERT OR REPLACE keeps a single row under the fixed
        // id.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '344c01d03a66b1b175635ad65612f10d')");
    }

    /* Compares each table found in the database with the expected schema. */
    public static RoomOpenHelper.ValidationResult validateTables(final SupportSQLiteDatabase database) {
        // Builds the expected description of each table in the same order createTables creates
        // them, reads the actual one and stops at the first table that differs. The failure result
        // names the table, its entity class, and both descriptions.
        HashMap deviceColumns = new HashMap<>(27);
        // The Column arguments are name, declared type, NOT NULL flag, primary key position (1 for
        // the sole key column, 0 otherwise), default value as SQL text, and how the column was
        // created. Each flag and default must match the CREATE statement, or the comparison below
        // fails.
        deviceColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        deviceColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        // A NULL default is written as the SQL text "NULL", while columns with no DEFAULT clause
        // pass null; the two do not compare equal.
        deviceColumns.put("device_updated", new TableInfo.Column("device_updated", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("spot_updated", new TableInfo.Column("spot_updated", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("action_range_created", new TableInfo.Column("action_range_created", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("watch_range_updated", new TableInfo.Column("watch_range_updated", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("serial_no", new TableInfo.Column("serial_no", "TEXT", true, 0, null, 1));
        deviceColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        deviceColumns.put("authority", new TableInfo.Column("authority", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("contract_status", new TableInfo.Column("contract_status", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("next_update_date", new TableInfo.Column("next_update_date", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, "1", 1));
        deviceColumns.put("profile_image_type", new TableInfo.Column("profile_image_type", "INTEGER", true, 0, null, 1));
        deviceColumns.put("profile_image_url", new TableInfo.Column("profile_image_url", "TEXT", true, 0, "''", 1));
        deviceColumns.put("eco_mode_suggested", new TableInfo.Column("eco_mode_suggested", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("tutorial_displayed", new TableInfo.Column("tutorial_displayed", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("icon_color", new TableInfo.Column("icon_color", "INTEGER", true, 0, null, 1));
        deviceColumns.put("weak_wifi_exclusion", new TableInfo.Column("weak_wifi_exclusion", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("weak_wifi_setting_suggested", new TableInfo.Column("weak_wifi_setting_suggested", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("pay_type", new TableInfo.Column("pay_type", "INTEGER", false, 0, null, 1));
        deviceColumns.put("generation_no", new TableInfo.Column("generation_no", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("notice_button_setting", new TableInfo.Column("notice_button_setting", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("price_plan", new TableInfo.Column("price_plan", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("action_range_dialog_count", new TableInfo.Column("action_range_dialog_count", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("action_range_dialog_year", new TableInfo.Column("action_range_dialog_year", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("action_range_dialog_month", new TableInfo.Column("action_range_dialog_month", "INTEGER", true, 0, "0", 1));
        HashSet deviceForeignKeys = new HashSet<>(0);
        HashSet deviceIndices = new HashSet<>(2);
        // The boolean marks the index as unique; the two lists give the indexed columns and their
        // sort order, and this entry matches index_devices_device_id created in createTables.
        deviceIndices.add(new TableInfo.Index("index_devices_device_id", true, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        deviceIndices.add(new TableInfo.Index("index_devices_serial_no", true, Arrays.asList(new String[]{"serial_no"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo deviceTable = new TableInfo("devices", deviceColumns, deviceForeignKeys, deviceIndices);
        TableInfo deviceTableFound = TableInfo.read(database, "devices");
        // A mismatch returns at once, so tables later in the sequence are not read once one
        // differs.
        if (!deviceTable.equals(deviceTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "devices(jp.co.oblato.miteneGPS.db.entity.GpsDevice).\n Expected:\n" + deviceTable + "\n Found:\n" + deviceTableFound);
        }
        HashMap locationColumns = new HashMap<>(10);
        locationColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        locationColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        locationColumns.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
        locationColumns.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, 1));
        locationColumns.put("positioning_type", new TableInfo.Column("positioning_type", "INTEGER", true, 0, null, 1));
        locationColumns.put("battery_level", new TableInfo.Column("battery_level", "INTEGER", true, 0, null, 1));
        locationColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        locationColumns.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
        locationColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        locationColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        HashSet locationForeignKeys = new HashSet<>(1);
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns, matching the CASCADE and NO ACTION
        // clauses in createTables.
        locationForeignKeys.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet locationIndices = new HashSet<>(1);
        locationIndices.add(new TableInfo.Index("index_location_histories_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo locationTable = new TableInfo("location_histories", locationColumns, locationForeignKeys, locationIndices);
        TableInfo locationTableFound = TableInfo.read(database, "location_histories");
        if (!locationTable.equals(locationTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "location_histories(jp.co.oblato.miteneGPS.db.entity.Location).\n Expected:\n" + locationTable + "\n Found:\n"
                    + locationTableFound);
        }
        HashMap geofenceColumns = new HashMap<>(6);
        geofenceColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        geofenceColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        geofenceColumns.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
        geofenceColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        geofenceColumns.put("spot_type", new TableInfo.Column("spot_type", "INTEGER", false, 0, null, 1));
        geofenceColumns.put("spot_name", new TableInfo.Column("spot_name", "TEXT", false, 0, null, 1));
        HashSet geofenceForeignKeys = new HashSet<>(1);
        geofenceForeignKeys.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet geofenceIndices = new HashSet<>(1);
        geofenceIndices.add(new TableInfo.Index("index_geofence_histories_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo geofenceTable = new TableInfo("geofence_histories", geofenceColumns, geofenceForeignKeys, geofenceIndices);
        TableInfo geofenceTableFound = TableInfo.read(database, "geofence_histories");
        if (!geofenceTable.equals(geofenceTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "geofence_histories(jp.co.oblato.miteneGPS.db.entity.Geofence).\n Expected:\n" + geofenceTable + "\n Found:\n"
                    + geofenceTableFound);
        }
        HashMap spotColumns = new HashMap<>(10);
        spotColumns.put("spot_id", new TableInfo.Column("spot_id", "INTEGER", true, 1, null, 1));
        spotColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        spotColumns.put("recommend", new TableInfo.Column("recommend", "INTEGER", true, 0, null, 1));
        spotColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        spotColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        spotColumns.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        spotColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        spotColumns.put("recommend_status", new TableInfo.Column("recommend_status", "INTEGER", false, 0, null, 1));
        spotColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        spotColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        HashSet spotForeignKeys = new HashSet<>(1);
        spotForeignKeys.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet spotIndices = new HashSet<>(1);
        spotIndices.add(new TableInfo.Index("index_spots_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo spotTable = new TableInfo("spots", spotColumns, spotForeignKeys, spotIndices);
        TableInfo spotTableFound = TableInfo.read(database, "spots");
        if (!spotTable.equals(spotTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "spots(jp.co.oblato.miteneGPS.db.entity.Spot).\n Expected:\n" + spotTable + "\n Found:\n" + spotTableFound);
        }
        HashMap actionRangeColumns = new HashMap<>(6);
        actionRangeColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        actionRangeColumns.put("pattern", new TableInfo.Column("pattern", "INTEGER", true, 0, null, 1));
        actionRangeColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        actionRangeColumns.put("year", new TableInfo.Column("year", "INTEGER", true, 0, "0", 1));
        actionRangeColumns.put("month", new TableInfo.Column("month", "INTEGER", true, 0, "0", 1));
        actionRangeColumns.put("range_data", new TableInfo.Column("range_data", "TEXT", true, 0, null, 1));
        HashSet actionRangeForeignKeys = new HashSet<>(1);
        actionRangeForeignKeys.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet actionRangeIndices = new HashSet<>(2);
        // The composite unique index lists its four columns in the same order as the CREATE INDEX
        // statement, each ascending.
        actionRangeIndices.add(new TableInfo.Index("index_action_range_device_id_year_month_pattern", true,
                Arrays.asList(new String[]{"device_id", "year", "month", "pattern"}),
                Arrays.asList(new String[]{"ASC", "ASC", "ASC", "ASC"})));
        actionRangeIndices.add(new TableInfo.Index("index_action_range_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo actionRangeTable = new TableInfo("action_range", actionRangeColumns, actionRangeForeignKeys, actionRangeIndices);
        TableInfo actionRangeTableFound = TableInfo.read(database, "action_range");
        if (!actionRangeTable.equals(actionRangeTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "action_range(jp.co.oblato.miteneGPS.db.entity.ActionRange).\n Expected:\n" + actionRangeTable + "\n Found:\n"
                    + actionRangeTableFound);
        }
        // Describes the watch_range table; its single unique index on device_id allows one row per
        // device.
        HashMap telleNexColumns = new HashMap<>(4);
        telleNexColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        telleNexColumns.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
        telleNexColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        telleNexColumns.put("range_data", new TableInfo.Column("range_data", "TEXT", true, 0, null, 1));
        HashSet telleNexForeignKeys = new HashSet<>(1);
        telleNexForeignKeys.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet telleNexIndices = new HashSet<>(1);
        telleNexIndices.add(new TableInfo.Index("index_watch_range_device_id", true, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo telleNexTable = new TableInfo("watch_range", telleNexColumns, telleNexForeignKeys, telleNexIndices);
        TableInfo telleNexTableFound = TableInfo.read(database, "watch_range");
        if (!telleNexTable.equals(telleNexTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "watch_range(jp.co.oblato.miteneGPS.db.entity.TelleNex).\n Expected:\n" + telleNexTable + "\n Found:\n"
                    + telleNexTableFound);
        }
        HashMap noticeColumns = new HashMap<>(5);
        noticeColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        noticeColumns.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, 1));
        noticeColumns.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
        noticeColumns.put("dialog_displayed", new TableInfo.Column("dialog_displayed", "INTEGER", true, 0, "0", 1));
        noticeColumns.put("detail_displayed", new TableInfo.Column("detail_displayed", "INTEGER", true, 0, "0", 1));
        HashSet noticeForeignKeys = new HashSet<>(1);
        noticeForeignKeys.add(new TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet noticeIndices = new HashSet<>(1);
        noticeIndices.add(new TableInfo.Index("index_notice_button_histories_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableInfo noticeTable = new TableInfo("notice_button_histories", noticeColumns, noticeForeignKeys, noticeIndices);
        TableInfo noticeTableFound = TableInfo.read(database, "notice_button_histories");
        if (!noticeTable.equals(noticeTableFound)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "notice_button_histories(jp.co.oblato.miteneGPS.db.entity.Notice).\n Expected:\n" + noticeTable
                    + "\n Found:\n" + noticeTableFound);
        }
        // Reached only after every table matched; a successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Appends one char to the buffer, growing it when needed. size holds the index of the last
     * char written, so it is moved forward before the write. This method and toString are meant
     * for the char buffer made by the (size, 6) constructor.
     */
    public final void appendChar(final char c) {
        // Grows when the new index no longer fits. For example, with a two-slot buffer, the third
        // append raises size to 2, and 2 <= 2 makes a new array of length 5.
        if (((char[]) this.delegate).length <= ++this.size) {
            // Doubling and adding one gives a non-empty array even when the buffer started at
            // length 0: the first append raises size to 0, and 0 <= 0 gives a new length of 1.
            final char[] grown = new char[((char[]) this.delegate).length * 2 + 1];
            System.arraycopy(this.delegate, 0, grown, 0, ((char[]) this.delegate).length);
            this.delegate = grown;
        }
        ((char[]) this.delegate)[this.size] = c;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 6: {
                // size is the index of the last char, so size + 1 chars are taken. For an empty
                // buffer size is -1, which yields an empty string.
                return new String((char[]) delegate, 0, size + 1);
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Resets the wrapped cipher so that a new MAC computation can start.
     */
    @Override
    public final void reset() {
        switch (kind) {
            case 12: {
                ((GCMBlockCipher) delegate).reset();
                return;
            }
            default: {
                ((KGCMBlockCipher) delegate).reset();
                return;
            }
        }
    }

    /**
     * Accepts only a ParametersWithIV whose inner parameters are a KeyParameter; any other inner
     * type fails the cast with a ClassCastException. The IV becomes the nonce, size is passed as
     * the tag length in bits, and there is no initial associated text.
     */
    @Override
    public final void init(final CipherParameters parameters) {
        switch (kind) {
            case 12: {
                if (!(parameters instanceof ParametersWithIV)) {
                    throw new IllegalArgumentException("GMAC requires ParametersWithIV");
                }
                // The cipher is initialised for encryption (true), the direction in which doFinal
                // produces a tag.
                final ParametersWithIV withIv = (ParametersWithIV) parameters;
                ((GCMBlockCipher) delegate).init(true, new AEADParameters((KeyParameter) withIv.getParameters(), this.size, withIv.getIV(), null));
                return;
            }
            default: {
                if (!(parameters instanceof ParametersWithIV)) {
                    throw new IllegalArgumentException("KGMAC requires ParametersWithIV");
                }
                final ParametersWithIV withIv = (ParametersWithIV) parameters;
                ((KGCMBlockCipher) delegate).init(true, new AEADParameters((KeyParameter) withIv.getParameters(), this.size, withIv.getIV(), null));
            }
        }
    }

    /**
     * List role: delegate is set to the given list. size keeps its default of 0.
     */
    public MultiWrapper(final ArrayList list) {
        this.kind = 10;
        this.delegate = list;
    }

    /**
     * Database role: delegate is set to the given database and size to 7.
     */
    public MultiWrapper(final AppDatabase_Impl database) {
        this.kind = 9;
        this.delegate = database;
        this.size = 7;
    }

    /**
     * GMAC role over a GCM cipher with a 128-bit tag; this is the only constructor that sets kind
     * to 12.
     */
    public MultiWrapper(final GCMBlockCipher cipher) {
        this.kind = 12;
        this.delegate = cipher;
        this.size = 128;
    }

    public MultiWrapper(final int kind) {
        // Every kind becomes a JPEG compressor at quality 100.
        this.kind = 3;
        this.delegate = Bitmap.CompressFormat.JPEG;
        this.size = 100;
    }

    /**
     * Chooses the array type by kind: 6 gives a char buffer for appendChar and toString, and any
     * other kind gives a Float array of length size. A negative size throws
     * NegativeArraySizeException in either branch.
     */
    public MultiWrapper(final int size, final int kind) {
        this.kind = kind;
        if (kind != 6) {
            this.size = size;
            final Float[] values = new Float[size];
            // Each slot gets a boxed 0.0f, so no element of the new array is null.
            for (int i = 0; i < size; ++i) {
                values[i] = 0.0f;
            }
            this.delegate = values;
            return;
        }
        // The buffer starts with size slots of room, but size is set to -1 to mark it empty. The
        // constructor argument only sets the starting capacity.
        this.delegate = new char[size];
        this.size = -1;
    }
}
