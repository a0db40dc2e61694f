package app.db.migration;

import com.prolificinteractive.materialcalendarview.l_2;

public final class Migration5To6 extends l4.a_2 {

    public static final Migration5To6 MIGRATION_5_6;

    static {
        MIGRATION_5_6 = new Migration5To6(5, 6);
    }

    public Migration5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(q4.b_2 database) {
        l_2.y(database, "database");
        database.m("ALTER TABLE devices ADD generation_no INTEGER NOT NULL DEFAULT 0");
        database.m("ALTER TABLE devices ADD notice_button_setting INTEGER NOT NULL DEFAULT 0");
        // Rows are deleted with their device through the cascade; _id is a plain integer primary
        // key without AUTOINCREMENT.
        database.m("CREATE TABLE IF NOT EXISTS notice_button_histories (" +
                "_id INTEGER NOT NULL, " +
                "device_id INTEGER NOT NULL," +
                "datetime INTEGER NOT NULL, " +
                "dialog_displayed INTEGER NOT NULL DEFAULT 0, " +
                "detail_displayed INTEGER NOT NULL DEFAULT 0, " +
                "FOREIGN KEY(device_id) REFERENCES devices(device_id) ON DELETE CASCADE ON UPDATE NO ACTION , " +
                "PRIMARY KEY(_id))");
        // device_updated is cleared again after the schema change, as in the 2 to 3 and 4 to 5
        // migrations.
        database.m("UPDATE devices SET device_updated = NULL");
    }
}
