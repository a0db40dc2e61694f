/*
 * Room schema step from version 6 to 7: it adds a non-null price_plan column, clears
 * device_updated, and creates device_id indexes on four existing tables.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration6To7 extends Migration {

    public static final Migration6To7 MIGRATION_6_7;

    static {
        MIGRATION_6_7 = new Migration6To7(6, 7);
    }

    public Migration6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE devices ADD price_plan INTEGER NOT NULL DEFAULT 0");
        database.execSQL("UPDATE devices SET device_updated = NULL");
        // IF NOT EXISTS lets each index statement succeed when an index with that name already
        // exists. The table itself must already exist, or execSQL fails.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_location_histories_device_id` ON `location_histories` (`device_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_geofence_histories_device_id` ON `geofence_histories` (`device_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_spots_device_id` ON `spots` (`device_id`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_notice_button_histories_device_id` ON `notice_button_histories` (`device_id`)");
    }
}
