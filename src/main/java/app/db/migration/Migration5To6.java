/*
 * Room schema step from version 5 to 6: it adds two non-null device columns defaulting to 0,
 * creates the notice_button_histories table, and clears device_updated on all devices.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration5To6 extends Migration {

    public static final Migration5To6 MIGRATION_5_6;

    static {
        MIGRATION_5_6 = new Migration5To6(5, 6);
    }

    public Migration5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE devices ADD generation_no INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE devices ADD notice_button_setting INTEGER NOT NULL DEFAULT 0");
        // Unlike the tables made in the 2-to-3 step, _id here is not AUTOINCREMENT. A history row
        // is deleted with its device through ON DELETE CASCADE, and both display flags start at 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS notice_button_histories (" +
                "_id INTEGER NOT NULL, " +
                "device_id INTEGER NOT NULL," +
                "datetime INTEGER NOT NULL, " +
                "dialog_displayed INTEGER NOT NULL DEFAULT 0, " +
                "detail_displayed INTEGER NOT NULL DEFAULT 0, " +
                "FOREIGN KEY(device_id) REFERENCES devices(device_id) ON DELETE CASCADE ON UPDATE NO ACTION , " +
                "PRIMARY KEY(_id))");
        database.execSQL("UPDATE devices SET device_updated = NULL");
    }
}
