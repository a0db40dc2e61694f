package app.db.migration;

import com.prolificinteractive.materialcalendarview.l_2;

public final class Migration6To7 extends l4.a_2 {

    public static final Migration6To7 MIGRATION_6_7;

    static {
        MIGRATION_6_7 = new Migration6To7(6, 7);
    }

    public Migration6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(q4.b_2 database) {
        l_2.y(database, "database");
        // Every existing device starts with price plan 0.
        database.m("ALTER TABLE devices ADD price_plan INTEGER NOT NULL DEFAULT 0");
        database.m("UPDATE devices SET device_updated = NULL");
        // IF NOT EXISTS lets these run on databases that already have the indexes; the tables must
        // already exist.
        database.m("CREATE INDEX IF NOT EXISTS `index_location_histories_device_id` ON `location_histories` (`device_id`)");
        database.m("CREATE INDEX IF NOT EXISTS `index_geofence_histories_device_id` ON `geofence_histories` (`device_id`)");
        database.m("CREATE INDEX IF NOT EXISTS `index_spots_device_id` ON `spots` (`device_id`)");
        database.m("CREATE INDEX IF NOT EXISTS `index_notice_button_histories_device_id` ON `notice_button_histories` (`device_id`)");
    }
}
