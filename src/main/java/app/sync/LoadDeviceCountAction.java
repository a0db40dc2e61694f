/*
 * Coroutine body that reads every device through the database's DeviceDao and returns that result.
 * create makes a fresh instance for each run, and invoke builds one and runs it at once.
 */
package app.sync;

import app.db.dao.DeviceDao;

import database.DatabaseProvider;

public final class LoadDeviceCountAction extends kh.i_2 implements ph.d_2 {
    public LoadDeviceCountAction(int i, ih.e_2 continuation) {
        super(i, continuation);
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new LoadDeviceCountAction(2, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDeviceCountAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        // actionRangeDao's result is cast to DeviceDao, which getAllDevices needs.
        return ((DeviceDao) DatabaseProvider.getDatabase().actionRangeDao()).getAllDevices();
    }
}
