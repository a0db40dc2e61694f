package app.db.migration;

import com.prolificinteractive.materialcalendarview.l_2;

public final class Migration3To4 extends l4.a_2 {

    public static final Migration3To4 MIGRATION_3_4;

    static {
        MIGRATION_3_4 = new Migration3To4(3, 4);
    }

    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(q4.b_2 database) {
        l_2.y(database, "database");
        // Existing rows take the default 0.
        database.m("ALTER TABLE devices ADD weak_wifi_setting_suggested INTEGER NOT NULL DEFAULT 0");
    }
}
