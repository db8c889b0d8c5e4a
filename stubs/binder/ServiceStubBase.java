// Stand-in for the GMS binder stub base (com.google.android.gms.internal BaseStub; descriptive name binder.ServiceStubBase).
package binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStubBase extends Binder {
    public final String descriptor;

    public ServiceStubBase(String descriptor, int version) {
        this.descriptor = descriptor;
        attachInterface(null, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply);
    }
}
