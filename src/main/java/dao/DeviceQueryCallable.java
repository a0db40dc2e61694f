/*
 * A Callable that Room's LiveData runs to read the device list again. call goes through
 * DeviceDao.getAllDevices rather than the held query. The query object is kept only so it can be
 * released back to Room when this callable is finalized.
 */
package dao;

import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.concurrent.Callable;

import app.db.dao.DeviceDao;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * The devices query of a LiveData, as Room generates it for a DAO: every device in list order
 * (the query of {@link DeviceDao#getAllDevices()}), read again each time the table changes.
 */
public final class DeviceQueryCallable implements Callable<List<GpsDevice>> {
    private final DeviceDao dao;
    private final RoomSQLiteQuery query;

    public DeviceQueryCallable(DeviceDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<GpsDevice> call() {
        return dao.getAllDevices();
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
