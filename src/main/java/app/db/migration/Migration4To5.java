/*
 * Room schema step from version 4 to 5: it adds a nullable pay_type column to devices and resets
 * device_updated to NULL on every device row.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration4To5 extends Migration {

    public static final Migration4To5 MIGRATION_4_5;

    static {
        MIGRATION_4_5 = new Migration4To5(4, 5);
    }

    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // No default is given, so existing rows read NULL here.
        database.execSQL("ALTER TABLE devices ADD pay_type INTEGER DEFAULT NULL");
        database.execSQL("UPDATE devices SET device_updated = NULL");
    }
}
