/*
 * Carries three untyped values and a kind, so that the work can be handed over as a Runnable and
 * run later, such as inside a transaction. run does nothing for any kind other than 4.
 */
package androidx.emoji2.text;

import java.util.List;
import java.util.Set;

import app.db.dao.DeviceDao;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;

/**
 * A Runnable with several roles, chosen by kind (an R8-merged lambda group of app code). Kind 4
 * is the body of app.sync.ReplaceDevicesAction, run inside its transaction: the stored devices
 * in the second set (gone from the server) are deleted, and the list of devices fetched from the
 * server is written over the stored rows (INSERT OR REPLACE). The first set (the stored devices
 * that stay) is carried along but not read here.
 */
public final class m_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public m_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The casts assume the kind-4 layout, with second a Set and third a List; other types
        // throw ClassCastException. The DAO is fetched at run time from the application's
        // database.
        if (kind == 4) {
            DeviceDao dao = MiteneGpsApp.database.deviceDao();
            dao.deviceListInsertAdapter.handleMultiple((Set) second);
            dao.insertDevices((List) third);
        }
    }
}
