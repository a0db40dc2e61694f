/*
 * Room schema step from version 3 to 4 that adds one non-null weak_wifi_setting_suggested column
 * to devices, with default 0 so existing rows stay valid.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration3To4 extends Migration {

    public static final Migration3To4 MIGRATION_3_4;

    static {
        MIGRATION_3_4 = new Migration3To4(3, 4);
    }

    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE devices ADD weak_wifi_setting_suggested INTEGER NOT NULL DEFAULT 0");
    }
}
