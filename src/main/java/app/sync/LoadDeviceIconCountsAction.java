/*
 * Coroutine body that asks the device table how many devices use each icon color and returns the
 * result of running that query. create makes a fresh instance for each run, and invoke builds one
 * and runs it at once.
 */
package app.sync;

import app.db.dao.DeviceDao;

import database.DatabaseProvider;

import jp.co.oblato.miteneGPS.db.AppDatabase;

public final class LoadDeviceIconCountsAction extends kh.i_2 implements ph.d_2 {
    public LoadDeviceIconCountsAction(int i, ih.e_2 continuation) {
        super(i, continuation);
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new LoadDeviceIconCountsAction(2, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDeviceIconCountsAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        AppDatabase db = DatabaseProvider.getDatabase();
        DeviceDao deviceDao = (DeviceDao) db.actionRangeDao();
        // getClass only forces a null check on the DAO.
        deviceDao.getClass();
        // The query gives one row per icon_color with its device count, fewest first; with red on
        // two devices and blue on one, blue comes before red.
        k4.e0_2 acquire = k4.e0_2.a(0, "SELECT icon_color, COUNT(*) FROM devices GROUP BY icon_color ORDER BY COUNT(*) ASC");
        return deviceDao.database.p(acquire);
    }
}
