/*
 * Variant proxy whose two lookups add a second ServiceStub binder after the caller's stub, URI and
 * priority. They send with codes 2 and 3 and return the reply's strong binder as a ServiceBinder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ServiceBinder;
import binder.ServiceStub;
import parcel.ParcelHelper;
import proxy.ServiceProxyBase;

public final class ServiceProxyV2 extends ServiceProxyBase {

    public final ServiceBinder queryService(ServiceStub stub, String uri, int priority, ServiceStub fronts) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, stub);
        data.writeString(uri);
        data.writeInt(priority);
        ParcelHelper.writeBinder(data, fronts);

        // Code 2 here carries four fields, one more than ServiceProxy's code 2 request, so a
        // remote side built for one layout would misread the other.
        Parcel reply = sendRequest(data, 2);

        ServiceBinder binder = ServiceStub.asInterface(reply.readStrongBinder());

        reply.recycle();

        return binder;
    }

    public final ServiceBinder queryProvider(ServiceStub stub, String uri, int priority, ServiceStub fronts) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, stub);
        data.writeString(uri);
        data.writeInt(priority);

        ParcelHelper.writeBinder(data, fronts);

        // The layout matches queryService exactly, and code 3 instead of 2 is what marks this as
        // the provider lookup.
        Parcel reply = sendRequest(data, 3);
        ServiceBinder binder = ServiceStub.asInterface(reply.readStrongBinder());

        reply.recycle();

        return binder;
    }

    public ServiceProxyV2(IBinder object, String key, int policy) {
        super(object, key, policy);
    }
}
