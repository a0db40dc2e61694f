/*
 * Binds an IBinder to a descriptor and code, handing all three unchanged to BinderProxy.
 */
package app.map.stub;

import android.os.IBinder;

import binder.BinderProxy;

public final class MarkerProxy extends BinderProxy {
    public MarkerProxy(IBinder impl, String descriptor, int code) {
        super(impl, descriptor, code);
    }
}
