/*
 * Minimal IInterface that wraps a remote IBinder and returns it from asBinder. The interface
 * descriptor is kept alongside for callers to read.
 */
package service.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy
implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;

    public BinderProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
