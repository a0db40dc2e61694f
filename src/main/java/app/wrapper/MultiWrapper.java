package app.wrapper;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import state.EmitContinuation;

import coroutine.LoadActionRangeCoroutine;

import result.VoidResult;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import jp.co.oblato.miteneGPS.db.AppDatabase_Impl;

import adapter.WatchRangeAdapterState;

import repository.AmplifyRepository;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.s_2;

import modes.KgcmModeCipher;

import host.CoroutineHost;

import params.AuthParameters;
import params.CoroutineDispatcher;
import params.IvParameters;

import schema.ColumnSchema;
import schema.ForeignKeySchema;
import schema.IndexSchema;
import schema.TableSchema;

import sqlite.Database;

/* One class serving several small roles; {@code kind} selects which one an instance plays. */
public class MultiWrapper implements transcode.Transcoder, VoidResult, com.prolificinteractive.materialcalendarview.h_2, Mac, entropy.EntropySupplier {
    public int kind;

    public Object delegate;
    public int size;

    public MultiWrapper(final int size, final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
        this.size = size;
    }

    @Override
    public final boolean collapseSheet(View v) {
        ((BottomSheetBehavior) this.delegate).E(this.size);
        return true;
    }

    @Override
    public final int entropySize() {
        return size;
    }

    public final format.FormatState createState() {
        return new format.FormatState(size, (format.FormatMode) delegate);
    }

    /**
     * Finishing-step errors from the cipher are rethrown unchecked as IllegalStateException,
     * carrying only the message text.
     */
    @Override
    public final int doFinal(final byte[] array, final int n) {
        switch (kind) {
            case 12: {
                try {
                    return ((modes.GcmModeCipher) delegate).doFinal(array, n);
                }
                catch (final s_2 ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            default: {
                try {
                    return ((KgcmModeCipher) delegate).doFinal(array, n);
                }
                catch (final s_2 ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        }
    }

    @Override
    public final void update(final byte[] array, final int n, final int n2) {
        switch (kind) {
            case 12: {
                ((modes.GcmModeCipher) delegate).processAad(array, n, n2);
                return;
            }
            default: {
                ((KgcmModeCipher) delegate).processAad(array, n, n2);
                return;
            }
        }
    }

    @Override
    public final void update(final byte b) {
        // Feeds one byte of additional authenticated data. Kind 12 buffers the byte itself and
        // folds it into the hash only when a full block is ready. Other kinds just append it to
        // the delegate's AAD buffer.
        switch (kind) {
            case 12: {
                final modes.GcmModeCipher cipher = (modes.GcmModeCipher) delegate;
                cipher.checkReady();
                // Buffer the byte; a full 16-byte block is folded into the hash.
                final byte[] block = cipher.pendingBlock;
                final int count = cipher.pendingCount;
                block[count] = b;
                final int next = count + 1;
                cipher.pendingCount = next;
                // At 16 buffered bytes the block is XORed into the running hash and multiplied,
                // then the buffer count returns to 0 and the AAD length grows by 16. Fewer than 16
                // bytes stay pending until later input or finishing.
                if (next == 16) {
                    final byte[] hash = cipher.hashBlock;
                    EmitContinuation.mixBlock(hash, block);
                    cipher.multiplier.multiply(hash);
                    cipher.pendingCount = 0;
                    // This counts only bytes that have been folded in. For example, 20 bytes fed
                    // one at a time give aadLength 16 and pendingCount 4.
                    cipher.aadLength += 16L;
                }
                return;
            }
            default: {
                ((KgcmModeCipher) delegate).aadBuffer.write(b);
                return;
            }
        }
    }

    /**
     * The tag length in bytes comes from the size in bits: 128 bits gives 16 bytes. Both branches
     * use the same rule.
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

    @Override
    public final String getAlgorithmName() {
        switch (kind) {
            case 12: {
                final StringBuilder sb = new StringBuilder();
                return com.google.android.material.datepicker.f_2.p(((modes.GcmModeCipher) delegate).cipher, sb, "-GMAC");
            }
            default: {
                final StringBuilder sb2 = new StringBuilder();
                return com.google.android.material.datepicker.f_2.p(((KgcmModeCipher) delegate).cipher, sb2, "-KGMAC");
            }
        }
    }

    public static MultiWrapper createDefault() {
        return new MultiWrapper(5);
    }

    @Override
    public final CoroutineHost compressBitmap(final CoroutineHost resource, final options.TranscodeOptions transcodeOptions) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) delegate, size, byteArrayOutputStream);
        resource.release();
        return new LoadActionRangeCoroutine(byteArrayOutputStream.toByteArray());
    }

    public static void createTables(final Database database) {
        // The index and foreign-key declarations here must match validateTables exactly, or
        // validation reports a mismatch.
        database.execute("CREATE TABLE IF NOT EXISTS `devices` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `device_updated` INTEGER DEFAULT NULL, `spot_updated` INTEGER DEFAULT NULL, `action_range_created` INTEGER DEFAULT NULL, `watch_range_updated` INTEGER DEFAULT NULL, `serial_no` TEXT NOT NULL, `name` TEXT NOT NULL, `authority` INTEGER NOT NULL DEFAULT 0, `contract_status` INTEGER NOT NULL DEFAULT 0, `next_update_date` INTEGER DEFAULT NULL, `mode` INTEGER NOT NULL DEFAULT 1, `profile_image_type` INTEGER NOT NULL, `profile_image_url` TEXT NOT NULL DEFAULT '', `eco_mode_suggested` INTEGER NOT NULL DEFAULT 0, `tutorial_displayed` INTEGER NOT NULL DEFAULT 0, `sort_order` INTEGER NOT NULL DEFAULT 0, `icon_color` INTEGER NOT NULL, `weak_wifi_exclusion` INTEGER NOT NULL DEFAULT 0, `weak_wifi_setting_suggested` INTEGER NOT NULL DEFAULT 0, `pay_type` INTEGER, `generation_no` INTEGER NOT NULL DEFAULT 0, `notice_button_setting` INTEGER NOT NULL DEFAULT 0, `price_plan` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_count` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_year` INTEGER NOT NULL DEFAULT 0, `action_range_dialog_month` INTEGER NOT NULL DEFAULT 0)");
        database.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_device_id` ON `devices` (`device_id`)");
        database.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_serial_no` ON `devices` (`serial_no`)");
        // Every child table cascades deletes from devices through device_id. That column is made
        // unique by index_devices_device_id.
        database.execute("CREATE TABLE IF NOT EXISTS `location_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `positioning_type` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `address` TEXT, `step` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_location_histories_device_id` ON `location_histories` (`device_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `geofence_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `spot_type` INTEGER, `spot_name` TEXT, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_geofence_histories_device_id` ON `geofence_histories` (`device_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `spots` (`spot_id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `recommend_status` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`spot_id`), FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_spots_device_id` ON `spots` (`device_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `action_range` (`device_id` INTEGER NOT NULL, `pattern` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL DEFAULT 0, `month` INTEGER NOT NULL DEFAULT 0, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_action_range_device_id_year_month_pattern` ON `action_range` (`device_id`, `year`, `month`, `pattern`)");
        database.execute("CREATE INDEX IF NOT EXISTS `index_action_range_device_id` ON `action_range` (`device_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `watch_range` (`device_id` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_range_device_id` ON `watch_range` (`device_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS `notice_button_histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `datetime` INTEGER NOT NULL, `dialog_displayed` INTEGER NOT NULL DEFAULT 0, `detail_displayed` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execute("CREATE INDEX IF NOT EXISTS `index_notice_button_histories_device_id` ON `notice_button_histories` (`device_id`)");
        database.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must match the one this schema build expects. The fixed id 42
        // and INSERT OR REPLACE keep a single row.
        database.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '344c01d03a66b1b175635ad65612f10d')");
    }

    /* Compares each table found in the database with the expected schema. */
    public static WatchRangeAdapterState validateTables(final Database database) {
        HashMap deviceColumns = new HashMap<>(27);
        deviceColumns.put("_id", new ColumnSchema("_id", "INTEGER", true, 1, null, 1));
        deviceColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        deviceColumns.put("device_updated", new ColumnSchema("device_updated", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("spot_updated", new ColumnSchema("spot_updated", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("action_range_created", new ColumnSchema("action_range_created", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("watch_range_updated", new ColumnSchema("watch_range_updated", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("serial_no", new ColumnSchema("serial_no", "TEXT", true, 0, null, 1));
        deviceColumns.put("name", new ColumnSchema("name", "TEXT", true, 0, null, 1));
        deviceColumns.put("authority", new ColumnSchema("authority", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("contract_status", new ColumnSchema("contract_status", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("next_update_date", new ColumnSchema("next_update_date", "INTEGER", false, 0, "NULL", 1));
        deviceColumns.put("mode", new ColumnSchema("mode", "INTEGER", true, 0, "1", 1));
        deviceColumns.put("profile_image_type", new ColumnSchema("profile_image_type", "INTEGER", true, 0, null, 1));
        deviceColumns.put("profile_image_url", new ColumnSchema("profile_image_url", "TEXT", true, 0, "''", 1));
        deviceColumns.put("eco_mode_suggested", new ColumnSchema("eco_mode_suggested", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("tutorial_displayed", new ColumnSchema("tutorial_displayed", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("sort_order", new ColumnSchema("sort_order", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("icon_color", new ColumnSchema("icon_color", "INTEGER", true, 0, null, 1));
        deviceColumns.put("weak_wifi_exclusion", new ColumnSchema("weak_wifi_exclusion", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("weak_wifi_setting_suggested", new ColumnSchema("weak_wifi_setting_suggested", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("pay_type", new ColumnSchema("pay_type", "INTEGER", false, 0, null, 1));
        deviceColumns.put("generation_no", new ColumnSchema("generation_no", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("notice_button_setting", new ColumnSchema("notice_button_setting", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("price_plan", new ColumnSchema("price_plan", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("action_range_dialog_count", new ColumnSchema("action_range_dialog_count", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("action_range_dialog_year", new ColumnSchema("action_range_dialog_year", "INTEGER", true, 0, "0", 1));
        deviceColumns.put("action_range_dialog_month", new ColumnSchema("action_range_dialog_month", "INTEGER", true, 0, "0", 1));
        HashSet deviceForeignKeys = new HashSet<>(0);
        HashSet deviceIndices = new HashSet<>(2);
        deviceIndices.add(new IndexSchema("index_devices_device_id", true, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        deviceIndices.add(new IndexSchema("index_devices_serial_no", true, Arrays.asList(new String[]{"serial_no"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema deviceTable = new TableSchema("devices", deviceColumns, deviceForeignKeys, deviceIndices);
        TableSchema deviceTableFound = TableSchema.read(database, "devices");
        // Checks stop at the first table that differs. The failure message holds both the expected
        // and the found schema so the mismatch can be traced.
        if (!deviceTable.equals(deviceTableFound)) {
            return new WatchRangeAdapterState(false,
                    "devices(jp.co.oblato.miteneGPS.db.entity.GpsDevice).\n Expected:\n" + deviceTable + "\n Found:\n" + deviceTableFound);
        }
        HashMap locationColumns = new HashMap<>(10);
        locationColumns.put("_id", new ColumnSchema("_id", "INTEGER", true, 1, null, 1));
        locationColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        locationColumns.put("datetime", new ColumnSchema("datetime", "INTEGER", true, 0, null, 1));
        locationColumns.put("accuracy", new ColumnSchema("accuracy", "INTEGER", true, 0, null, 1));
        locationColumns.put("positioning_type", new ColumnSchema("positioning_type", "INTEGER", true, 0, null, 1));
        locationColumns.put("battery_level", new ColumnSchema("battery_level", "INTEGER", true, 0, null, 1));
        locationColumns.put("address", new ColumnSchema("address", "TEXT", false, 0, null, 1));
        locationColumns.put("step", new ColumnSchema("step", "INTEGER", true, 0, null, 1));
        locationColumns.put("latitude", new ColumnSchema("latitude", "REAL", true, 0, null, 1));
        locationColumns.put("longitude", new ColumnSchema("longitude", "REAL", true, 0, null, 1));
        HashSet locationForeignKeys = new HashSet<>(1);
        locationForeignKeys.add(new ForeignKeySchema("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet locationIndices = new HashSet<>(1);
        locationIndices.add(new IndexSchema("index_location_histories_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema locationTable = new TableSchema("location_histories", locationColumns, locationForeignKeys, locationIndices);
        TableSchema locationTableFound = TableSchema.read(database, "location_histories");
        if (!locationTable.equals(locationTableFound)) {
            return new WatchRangeAdapterState(false,
                    "location_histories(jp.co.oblato.miteneGPS.db.entity.Location).\n Expected:\n" + locationTable + "\n Found:\n"
                    + locationTableFound);
        }
        HashMap geofenceColumns = new HashMap<>(6);
        geofenceColumns.put("_id", new ColumnSchema("_id", "INTEGER", true, 1, null, 1));
        geofenceColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        geofenceColumns.put("datetime", new ColumnSchema("datetime", "INTEGER", true, 0, null, 1));
        geofenceColumns.put("type", new ColumnSchema("type", "INTEGER", true, 0, null, 1));
        geofenceColumns.put("spot_type", new ColumnSchema("spot_type", "INTEGER", false, 0, null, 1));
        geofenceColumns.put("spot_name", new ColumnSchema("spot_name", "TEXT", false, 0, null, 1));
        HashSet geofenceForeignKeys = new HashSet<>(1);
        geofenceForeignKeys.add(new ForeignKeySchema("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet geofenceIndices = new HashSet<>(1);
        geofenceIndices.add(new IndexSchema("index_geofence_histories_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema geofenceTable = new TableSchema("geofence_histories", geofenceColumns, geofenceForeignKeys, geofenceIndices);
        TableSchema geofenceTableFound = TableSchema.read(database, "geofence_histories");
        if (!geofenceTable.equals(geofenceTableFound)) {
            return new WatchRangeAdapterState(false,
                    "geofence_histories(jp.co.oblato.miteneGPS.db.entity.Geofence).\n Expected:\n" + geofenceTable + "\n Found:\n"
                    + geofenceTableFound);
        }
        HashMap spotColumns = new HashMap<>(10);
        spotColumns.put("spot_id", new ColumnSchema("spot_id", "INTEGER", true, 1, null, 1));
        spotColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        spotColumns.put("recommend", new ColumnSchema("recommend", "INTEGER", true, 0, null, 1));
        spotColumns.put("type", new ColumnSchema("type", "INTEGER", true, 0, null, 1));
        spotColumns.put("name", new ColumnSchema("name", "TEXT", true, 0, null, 1));
        spotColumns.put("radius", new ColumnSchema("radius", "INTEGER", true, 0, null, 1));
        spotColumns.put("address", new ColumnSchema("address", "TEXT", false, 0, null, 1));
        spotColumns.put("recommend_status", new ColumnSchema("recommend_status", "INTEGER", false, 0, null, 1));
        spotColumns.put("latitude", new ColumnSchema("latitude", "REAL", true, 0, null, 1));
        spotColumns.put("longitude", new ColumnSchema("longitude", "REAL", true, 0, null, 1));
        HashSet spotForeignKeys = new HashSet<>(1);
        spotForeignKeys.add(new ForeignKeySchema("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet spotIndices = new HashSet<>(1);
        spotIndices.add(new IndexSchema("index_spots_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema spotTable = new TableSchema("spots", spotColumns, spotForeignKeys, spotIndices);
        TableSchema spotTableFound = TableSchema.read(database, "spots");
        if (!spotTable.equals(spotTableFound)) {
            return new WatchRangeAdapterState(false,
                    "spots(jp.co.oblato.miteneGPS.db.entity.Spot).\n Expected:\n" + spotTable + "\n Found:\n" + spotTableFound);
        }
        HashMap actionRangeColumns = new HashMap<>(6);
        actionRangeColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        actionRangeColumns.put("pattern", new ColumnSchema("pattern", "INTEGER", true, 0, null, 1));
        actionRangeColumns.put("_id", new ColumnSchema("_id", "INTEGER", true, 1, null, 1));
        actionRangeColumns.put("year", new ColumnSchema("year", "INTEGER", true, 0, "0", 1));
        actionRangeColumns.put("month", new ColumnSchema("month", "INTEGER", true, 0, "0", 1));
        actionRangeColumns.put("range_data", new ColumnSchema("range_data", "TEXT", true, 0, null, 1));
        HashSet actionRangeForeignKeys = new HashSet<>(1);
        actionRangeForeignKeys.add(new ForeignKeySchema("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet actionRangeIndices = new HashSet<>(2);
        actionRangeIndices.add(new IndexSchema("index_action_range_device_id_year_month_pattern", true,
                Arrays.asList(new String[]{"device_id", "year", "month", "pattern"}),
                Arrays.asList(new String[]{"ASC", "ASC", "ASC", "ASC"})));
        actionRangeIndices.add(new IndexSchema("index_action_range_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema actionRangeTable = new TableSchema("action_range", actionRangeColumns, actionRangeForeignKeys, actionRangeIndices);
        TableSchema actionRangeTableFound = TableSchema.read(database, "action_range");
        if (!actionRangeTable.equals(actionRangeTableFound)) {
            return new WatchRangeAdapterState(false,
                    "action_range(jp.co.oblato.miteneGPS.db.entity.ActionRange).\n Expected:\n" + actionRangeTable + "\n Found:\n"
                    + actionRangeTableFound);
        }
        HashMap telleNexColumns = new HashMap<>(4);
        telleNexColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        telleNexColumns.put("mode", new ColumnSchema("mode", "INTEGER", true, 0, null, 1));
        telleNexColumns.put("_id", new ColumnSchema("_id", "INTEGER", true, 1, null, 1));
        telleNexColumns.put("range_data", new ColumnSchema("range_data", "TEXT", true, 0, null, 1));
        HashSet telleNexForeignKeys = new HashSet<>(1);
        telleNexForeignKeys.add(new ForeignKeySchema("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet telleNexIndices = new HashSet<>(1);
        telleNexIndices.add(new IndexSchema("index_watch_range_device_id", true, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema telleNexTable = new TableSchema("watch_range", telleNexColumns, telleNexForeignKeys, telleNexIndices);
        TableSchema telleNexTableFound = TableSchema.read(database, "watch_range");
        if (!telleNexTable.equals(telleNexTableFound)) {
            return new WatchRangeAdapterState(false,
                    "watch_range(jp.co.oblato.miteneGPS.db.entity.TelleNex).\n Expected:\n" + telleNexTable + "\n Found:\n"
                    + telleNexTableFound);
        }
        HashMap noticeColumns = new HashMap<>(5);
        noticeColumns.put("_id", new ColumnSchema("_id", "INTEGER", true, 1, null, 1));
        noticeColumns.put("device_id", new ColumnSchema("device_id", "INTEGER", true, 0, null, 1));
        noticeColumns.put("datetime", new ColumnSchema("datetime", "INTEGER", true, 0, null, 1));
        noticeColumns.put("dialog_displayed", new ColumnSchema("dialog_displayed", "INTEGER", true, 0, "0", 1));
        noticeColumns.put("detail_displayed", new ColumnSchema("detail_displayed", "INTEGER", true, 0, "0", 1));
        HashSet noticeForeignKeys = new HashSet<>(1);
        noticeForeignKeys.add(new ForeignKeySchema("devices", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"device_id"})));
        HashSet noticeIndices = new HashSet<>(1);
        noticeIndices.add(new IndexSchema("index_notice_button_histories_device_id", false, Arrays.asList(new String[]{"device_id"}),
                Arrays.asList(new String[]{"ASC"})));
        TableSchema noticeTable = new TableSchema("notice_button_histories", noticeColumns, noticeForeignKeys, noticeIndices);
        TableSchema noticeTableFound = TableSchema.read(database, "notice_button_histories");
        if (!noticeTable.equals(noticeTableFound)) {
            return new WatchRangeAdapterState(false,
                    "notice_button_histories(jp.co.oblato.miteneGPS.db.entity.Notice).\n Expected:\n" + noticeTable
                    + "\n Found:\n" + noticeTableFound);
        }
        // Success is returned only after all seven tables match.
        return new WatchRangeAdapterState(true, null);
    }

    /**
     * The key must be exactly size bytes long and the second input exactly 32 bytes. Either
     * mismatch throws IllegalArgumentException before anything is fed to the digest.
     */
    public final byte[] computeMac(final byte[] array, final byte[] array2) {
        if (array.length != size) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (array2.length == 32) {
            // Uses prefix type 3. The prefix is encoded from size and this type and fed before the
            // key and the address.
            return this.computeMacInternal(array, 3, array2);
        }
        throw new IllegalArgumentException("wrong address length");
    }

    /**
     * Hashes the prefix, the key and the second input in that order, then reads size bytes out.
     * Changing this order changes every output.
     */
    public final byte[] computeMacInternal(final byte[] array, final int i, final byte[] array2) {
        final byte[] prefix = EmitContinuation.toBytes(this.size, i);
        ((org.bouncycastle.crypto.q_2) delegate).update(prefix, 0, prefix.length);
        ((org.bouncycastle.crypto.q_2) delegate).update(array, 0, array.length);
        ((org.bouncycastle.crypto.q_2) delegate).update(array2, 0, array2.length);
        final byte[] array3 = new byte[this.size];
        final org.bouncycastle.crypto.q_2 hash = (org.bouncycastle.crypto.q_2) delegate;
        // Digests of this type are read with output, which fills exactly size bytes. Other digests
        // finish with doFinal into the same size-byte array.
        if (hash instanceof org.bouncycastle.crypto.h0_2) {
            ((AmplifyRepository) (org.bouncycastle.crypto.h0_2) hash).output(array3, 0, array3.length);
        }
        else {
            hash.doFinal(array3, 0);
        }
        return array3;
    }

    /* Appends each entry of the chain whose name is not stored yet. */
    public final void addEntry(card.CardInfo entry) {
        // Walks the linked chain through next. Each name is compared only with the first size
        // stored entries, so names already stored are skipped.
        while (entry != null) {
            boolean found = false;
            for (int j = 0; j < this.size; j++) {
                // The comparison casts both names to String. A stored or incoming entry whose name
                // is not a String throws here.
                if (((String) ((card.CardInfo[]) delegate)[j].name).equals((String) entry.name)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                final card.CardInfo[] entries = (card.CardInfo[]) this.delegate;
                // When the array is full it grows by 6 slots, the same as its starting capacity in
                // the kind 7 constructor. Only the first size entries are copied into the new
                // array.
                if (this.size >= entries.length) {
                    final card.CardInfo[] grown = new card.CardInfo[entries.length + 6];
                    System.arraycopy(entries, 0, grown, 0, this.size);
                    this.delegate = grown;
                }
                ((card.CardInfo[]) this.delegate)[this.size++] = entry;
            }
            entry = (card.CardInfo) entry.next;
        }
    }

    public final void appendChar(final char c) {
        // The size field holds the index of the last written char, not a count, so it starts at
        // -1. It is pre-incremented, and the array grows once the new index reaches its length.
        // For example, length 4 becomes 9, and later 19.
        if (((char[]) this.delegate).length <= ++this.size) {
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
                // In kind 6 the size field is the last index, so the string length is size + 1. A
                // fresh instance with size -1 yields an empty string.
                return new String((char[]) delegate, 0, size + 1);
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final int getCount() {
        return size;
    }

    @Override
    public final byte[] getEntropy() {
        final Object holder = this.delegate;
        if (!(((entropy.RandomHolder) holder).random instanceof entropy.SeededRandom)) {
            // For any source other than the seeded kind, it asks generateSeed for the number of
            // whole bytes covering size bits. For example, 256 bits gives 32 bytes and 257 bits
            // gives 33.
            return ((entropy.RandomHolder) holder).random.generateSeed((size + 7) / 8);
        }
        // A seeded source fills the same rounded-up byte count with nextBytes instead.
        final byte[] seed = new byte[(size + 7) / 8];
        ((entropy.RandomHolder) holder).random.nextBytes(seed);
        return seed;
    }

    @Override
    public final com.prolificinteractive.materialcalendarview.b_2 getItem(final int n) {
        // Page n is the first month shifted by n months, so page 0 is the first month itself.
        return com.prolificinteractive.materialcalendarview.b_2.a(((com.prolificinteractive.materialcalendarview.b_2) delegate).c.plusMonths(n));
    }

    /* Whole months from the first day's month to the given day's month. */
    @Override
    public final int a(final com.prolificinteractive.materialcalendarview.b_2 day) {
        // Both dates are moved to day 1, so only whole months are counted. Any day within the same
        // month maps to 0, and a later month gives a positive count.
        final time.CalendarDate first = ((com.prolificinteractive.materialcalendarview.b_2) delegate).c.withDay(1);
        final time.CalendarDate target = day.c.withDay(1);
        final time.DatePeriod zero = time.DatePeriod.ZERO;
        final time.CalendarDate end = time.CalendarDate.from(target);
        long totalMonths = end.monthIndex() - first.monthIndex();
        int days = end.day - first.day;
        // This corrects the month count when the day part points the other way. With both dates on
        // day 1 the days are always 0, so this branch cannot change the result.
        if (totalMonths > 0L && days < 0) {
            totalMonths -= 1L;
            final time.CalendarDate shifted = first.plusMonths(totalMonths);
            days = (int) (end.toEpochDay() - shifted.toEpochDay());
        }
        else if (totalMonths < 0L && days > 0) {
            totalMonths += 1L;
            days -= end.monthLength();
        }
        final long years = totalMonths / 12L;
        final int months = (int) (totalMonths % 12L);
        final int wholeYears = numbers.NumberUtils.checkedToInt(years);
        final time.DatePeriod period;
        if ((wholeYears | months | days) == 0) {
            period = time.DatePeriod.ZERO;
        }
        else {
            period = new time.DatePeriod(wholeYears, months, days);
        }
        // Rebuilds the total from years and months. For example, 14 months split into 1 year and 2
        // months and give 14 again.
        return (int) (period.years * 12L + period.months);
    }

    @Override
    public final void reset() {
        switch (kind) {
            case 12: {
                ((modes.GcmModeCipher) delegate).resetState(true);
                return;
            }
            default: {
                ((KgcmModeCipher) delegate).resetState();
                return;
            }
        }
    }

    /**
     * Both branches require IV parameters and start the cipher for encryption, with size as the
     * MAC length in bits. The kind 12 constructor sets size to 128.
     */
    @Override
    public final void init(final CipherParameters parameters) {
        switch (kind) {
            case 12: {
                if (!(parameters instanceof IvParameters)) {
                    throw new IllegalArgumentException("GMAC requires ParametersWithIV");
                }
                final IvParameters withIv = (IvParameters) parameters;
                ((modes.GcmModeCipher) delegate).init(true, new AuthParameters((CoroutineDispatcher) withIv.parameters, this.size, withIv.iv, null));
                return;
            }
            default: {
                if (!(parameters instanceof IvParameters)) {
                    throw new IllegalArgumentException("KGMAC requires ParametersWithIV");
                }
                final IvParameters withIv = (IvParameters) parameters;
                ((KgcmModeCipher) delegate).init(true, new AuthParameters((CoroutineDispatcher) withIv.parameters, this.size, withIv.iv, null));
            }
        }
    }

    public MultiWrapper(final Node node, final int size) {
        this.kind = 0;
        com.prolificinteractive.materialcalendarview.l_2.y(node, "node");
        this.delegate = node;
        this.size = size;
    }

    public MultiWrapper(final ArrayList list) {
        this.kind = 10;
        this.delegate = list;
    }

    public MultiWrapper(final com.prolificinteractive.materialcalendarview.b_2 first, final com.prolificinteractive.materialcalendarview.b_2 last) {
        this.kind = 8;
        final time.CalendarDate start = first.c;
        this.delegate = new com.prolificinteractive.materialcalendarview.b_2(start.year, start.month, 1);
        // size is the number of months from first to last inclusive. For example, January through
        // March gives a difference of 2 plus 1, so 3 pages.
        this.size = this.a(last) + 1;
    }

    public MultiWrapper(final AppDatabase_Impl database) {
        this.kind = 9;
        this.delegate = database;
        this.size = 7;
    }

    public MultiWrapper(final identifier.Oid oid, final int size) {
        this.kind = 15;
        // The null check runs before the lookup, so a null OID fails with this message.
        if (oid == null) {
            throw new NullPointerException("digest == null");
        }
        this.delegate = digest.DigestLookup.forOid(oid);
        this.size = size;
    }

    public MultiWrapper(final modes.GcmModeCipher cipher) {
        this.kind = 12;
        this.delegate = cipher;
        // 128 bits is the tag length passed into init and the source of the 16-byte result of
        // getMacSize.
        this.size = 128;
    }

    public MultiWrapper(final int size, final SecureRandom random) {
        this.kind = 11;
        this.delegate = org.bouncycastle.crypto.l_2.b(random);
        this.size = size;
    }

    public MultiWrapper(final int kind) {
        this.kind = kind;
        if (kind == 5) {
            this.delegate = format.FormatMode.DEFAULT;
        }
        else if (kind == 7) {
            this.delegate = new card.CardInfo[6];
        }
        else {
            // Any other kind becomes a JPEG compressor at quality 100.
            this.kind = 3;
            this.delegate = Bitmap.CompressFormat.JPEG;
            this.size = 100;
        }
    }

    public MultiWrapper(final int size, final element.Element[] elements) {
        this.kind = 2;
        this.size = size;
        this.delegate = elements;
    }

    public MultiWrapper(final int size, final int kind) {
        this.kind = kind;
        // Kinds other than 6 get a Float array of length size with every value set to 0. Kind 6
        // gets a char buffer of the same capacity.
        if (kind != 6) {
            this.size = size;
            final Float[] values = new Float[size];
            for (int i = 0; i < size; ++i) {
                values[i] = 0.0f;
            }
            this.delegate = values;
            return;
        }
        this.delegate = new char[size];
        // Marks an empty buffer. The first appendChar raises this to 0 and writes at index 0.
        this.size = -1;
    }
}
