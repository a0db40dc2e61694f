/*
 * Binds an IBinder to a descriptor and code, handing all three unchanged to BinderProxy.
 */
package app.map.stub;

import android.os.IBinder;

import binder.BinderProxy;

public final class CameraProxy extends BinderProxy {
    public CameraProxy(IBinder impl, String descriptor, int code) {
        super(impl, descriptor, code);
    }
}
