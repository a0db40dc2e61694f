/*
 * Continuation frame for DeviceRepository.addDevice, keeping its bitmap, serial number, device
 * name, location, start time, page index and retry count across suspensions. On resume it stores
 * the result, sets the top bit of label, and calls addDevice again with null and zero arguments
 * and itself as the continuation.
 */
package app.device.sync;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.device.DeviceRepository;

import app.geofence.DeviceLocation;

public final class SaveImageContinuation extends ContinuationImpl {
    public Object savedObject;

    public Bitmap bitmap;

    public String serialNumber;

    public String deviceName;

    public DeviceLocation location;

    public Object result;

    public int label;

    public long startTime;

    public int pageIndex;

    public final DeviceRepository repository;

    public int retryCount;

    public SaveImageContinuation(DeviceRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.addDevice(null, null, null, 0L, null, null, 0, this);
    }
}
