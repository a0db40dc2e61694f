/*
 * Declares the data-access contract for stored GPS devices: reading one device by id or all of
 * them, inserting and updating rows, and one flag write that is driven by location data.
 */
package app.db.dao;

import java.util.List;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * The devices DAO as AppDatabase.actionRangeDao() hands it out; DeviceDao implements it.
 */
public interface DeviceStore {
    List<GpsDevice> getAllDevices();

    GpsDevice getDeviceById(long deviceId);

    void insertDevice(GpsDevice gpsDevice);

    void insertDevices(List list);

    void updateDevice(GpsDevice gpsDevice);

    /** A stored location of the device showed a battery level of 3 or more: its eco-mode suggestion may be shown. */
    void markDeviceHasGps(long deviceId);
}
