package app.db.migration;

import com.prolificinteractive.materialcalendarview.l_2;

public final class Migration1To2 extends l4.a_2 {

    public static final Migration1To2 MIGRATION_1_2;

    static {
        MIGRATION_1_2 = new Migration1To2(1, 2);
    }

    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(q4.b_2 database) {
        l_2.y(database, "database");
        // Existing devices get 0 through the default, so the NOT NULL column needs no backfill.
        database.m("ALTER TABLE devices ADD eco_mode_suggested INTEGER NOT NULL DEFAULT 0");
        database.m("ALTER TABLE spots ADD recommend_status INTEGER");
        // Only spots with recommend = 1 are backfilled; all other rows keep a NULL
        // recommend_status.
        database.m("UPDATE spots SET recommend_status = 1 WHERE recommend = 1");
    }
}
