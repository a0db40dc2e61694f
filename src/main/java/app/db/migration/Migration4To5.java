package app.db.migration;

import com.prolificinteractive.materialcalendarview.l_2;

public final class Migration4To5 extends l4.a_2 {

    public static final Migration4To5 MIGRATION_4_5;

    static {
        MIGRATION_4_5 = new Migration4To5(4, 5);
    }

    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(q4.b_2 database) {
        l_2.y(database, "database");
        // Nullable with no backfill, so upgraded devices have no pay type.
        database.m("ALTER TABLE devices ADD pay_type INTEGER DEFAULT NULL");
        database.m("UPDATE devices SET device_updated = NULL");
    }
}
