package app.db.migration;

import android.preference.PreferenceManager;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration2To3 extends Migration {

    public static final Migration2To3 MIGRATION_2_3;

    static {
        MIGRATION_2_3 = new Migration2To3(2, 3);
    }

    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE devices ADD tutorial_displayed INTEGER NOT NULL DEFAULT 0");
        // The flag is read from the app's default shared preferences (the file AppPreferences wraps),
        // so the migration result depends on app state as well as on the old schema.
        if (PreferenceManager.getDefaultSharedPreferences(MiteneGpsApp.instance).getBoolean("first_positioning_dialog_displayed", false))
            database.execSQL("UPDATE devices SET tutorial_displayed = 1");
        database.execSQL("ALTER TABLE devices ADD sort_order INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE devices ADD icon_color INTEGER NOT NULL DEFAULT 0");
        // Order matters: icon_color must exist before this update, and profile_image_type is read
        // here before it is collapsed below.
        database.execSQL("UPDATE devices SET icon_color = 3 WHERE profile_image_type = 0");
        // Maps old image types 1..5 to colors 0..4, e.g. type 3 becomes color 2; type 0 was
        // already given color 3.
        for (int i = 1; i < 6; i++) {
            database.execSQL("UPDATE devices SET icon_color = ? WHERE profile_image_type = ?", new Integer[]{i - 1, i});
        }
        // Runs after the color mapping because it overwrites the type values that mapping reads.
        database.execSQL("UPDATE devices SET profile_image_type = 1 WHERE NOT profile_image_type = 0");
        database.execSQL("ALTER TABLE devices ADD weak_wifi_exclusion INTEGER NOT NULL DEFAULT 0");
        // Clearing device_updated here and in later migrations leaves every device with no update
        // timestamp after upgrading.
        database.execSQL("UPDATE devices SET device_updated = NULL");
        database.execSQL("ALTER TABLE devices ADD action_range_created INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE devices ADD watch_range_updated INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE devices ADD action_range_dialog_year INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE devices ADD action_range_dialog_month INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE devices ADD action_range_dialog_count INTEGER NOT NULL DEFAULT 0");
        database.execSQL("CREATE TABLE IF NOT EXISTS `action_range` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `pattern` INTEGER NOT NULL, `year` INTEGER NOT NULL DEFAULT 0, `month` INTEGER NOT NULL DEFAULT 0, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one action range row per device, year, month and pattern.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_action_range_device_id_year_month_pattern` ON `action_range` (`device_id`, `year`, `month`, `pattern`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_action_range_device_id` ON `action_range` (`device_id`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `watch_range` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `range_data` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `devices`(`device_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on device_id alone, so each device has at most one watch range.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_range_device_id` ON `watch_range` (`device_id`)");
    }
}
