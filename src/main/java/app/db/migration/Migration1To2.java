/*
 * Room schema step from version 1 to 2: it adds a non-null flag column to devices and a nullable
 * recommend_status column to spots, then fills recommend_status from the existing recommend flag.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2 extends Migration {

    public static final Migration1To2 MIGRATION_1_2;

    static {
        MIGRATION_1_2 = new Migration1To2(1, 2);
    }

    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE devices ADD eco_mode_suggested INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE spots ADD recommend_status INTEGER");
        // Only spots whose recommend is 1 get status 1; all other rows keep NULL, because the
        // column added above has no default.
        database.execSQL("UPDATE spots SET recommend_status = 1 WHERE recommend = 1");
    }
}
