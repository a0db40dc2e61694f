/*
 * Continuation frame for DeviceRepository.updateDeviceName: its fields hold that method's device,
 * store, display mode, name, id and saved objects between suspensions. When resumed, invokeSuspend
 * records the result, flags label, and calls updateDeviceName again with null and zero arguments
 * and itself as the continuation.
 */
package app.device.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.db.dao.DeviceStore;

import app.device.DeviceRepository;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

import app.geofence.DisplayMode;

public final class SaveDeviceContinuation extends ContinuationImpl {
    public GpsDevice device;

    public GpsDevice updatedDevice;

    public DeviceStore store;

    public DisplayMode displayMode;

    public String name;

    public Object result;

    public Object savedObject;

    public int label;

    public long deviceId;

    public final DeviceRepository repository;

    public SaveDeviceContinuation(DeviceRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateDeviceName(null, null, 0L, null, null, this);
    }
}
