/*
 * Reads a LatLng from call code 1 through LatLng.CREATOR and forwards it to the listener of the
 * LatLngCallback this instance must be, then writes a success reply; other codes return false.
 */
package app.map.stub;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import remote.ParcelUtil;

import callbacks.LatLngCallback;

import binder.BinderStub;

public abstract class LatLngCallbackStub extends BinderStub {

    public LatLngCallbackStub(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                LatLng callback = (LatLng) ParcelUtil.readParcelable(data, LatLng.CREATOR);
                ParcelUtil.checkHeader(data);
                LatLngCallback holder = (LatLngCallback)this;
                // The value reaches the listener without a null check.
                holder.listener.onLatLng(callback);
                reply.writeNoException();
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
