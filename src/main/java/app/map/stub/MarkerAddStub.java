/*
 * For call code 1, wraps the incoming remote callback in a new MapBoundsState and passes it to the
 * MarkerAddCallback listener.
 */
package app.map.stub;

import android.os.Parcel;

import remote.IRemoteCallback;
import remote.ParcelUtil;
import remote.RemoteCallbackHelper;

import app.maps.model.MapBoundsState;

import callbacks.MarkerAddCallback;

import binder.BinderStub;

public abstract class MarkerAddStub extends BinderStub {

    public MarkerAddStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                IRemoteCallback callback = RemoteCallbackHelper.asInterface(data.readStrongBinder());
                ParcelUtil.checkHeader(data);
                MarkerAddCallback holder = (MarkerAddCallback)this;
                // The callback is not checked for null here, unlike the camera and removal stubs.
                MapBoundsState marker = new MapBoundsState(callback);
                holder.listener.onMarkerAdded(marker);
                reply.writeNoException();
                // The int 1 follows the no-exception marker as the call's result, so the caller
                // always reads 1.
                reply.writeInt(1);
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
