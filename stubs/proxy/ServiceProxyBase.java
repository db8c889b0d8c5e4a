// Stand-in for the GMS binder proxy base (com.google.android.gms.internal BaseProxy; descriptive name proxy.ServiceProxyBase; the same base as app.binder.ServiceProxyBase, which it extends).
package proxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxyBase extends app.binder.ServiceProxyBase {
    public ServiceProxyBase(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor);
    }

    public Parcel obtainRequest() {
        return obtainData();
    }

    public Parcel sendRequest(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
