/*
 * Client-side stub that packs service and provider lookups into Parcels and sends them through
 * ServiceProxyBase. Each method writes the caller's ServiceStub binder first, then the URI and its
 * own arguments, and calls sendRequest with a fixed request code. It then reads one strong binder
 * back as a ServiceBinder and recycles the reply. A Parcel carries no field names, so the write
 * order and the code must match what the remote side reads.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ServiceBinder;
import binder.ServiceStub;
import parcel.ParcelHelper;
import proxy.ServiceProxyBase;

public final class ServiceProxy extends ServiceProxyBase {

    public final ServiceBinder queryService(ServiceStub stub, String uri, int priority)
            throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, stub);
        data.writeString(uri);
        data.writeInt(priority);
        Parcel reply = sendRequest(data, 2);
        ServiceBinder binder = ServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return binder;
    }

    /**
     * Uses the same layout as queryService but sends with code 4, so only the code tells the
     * remote side which lookup is meant.
     */
    public final ServiceBinder queryProvider(ServiceStub stub, String uri, int timeout)
            throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, stub);
        data.writeString(uri);
        data.writeInt(timeout);
        Parcel reply = sendRequest(data, 4);
        ServiceBinder binder = ServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return binder;
    }

    public final ServiceBinder queryServiceExclusively(
            ServiceStub stub,
            String uri,
            boolean exclusive,
            long isProxy
    ) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, stub);
        data.writeString(uri);
        // The flag is written as an int, 1 for true and 0 for false, and the long follows it. The
        // request goes out with code 7.
        data.writeInt(exclusive ? 1 : 0);
        data.writeLong(isProxy);

        Parcel reply = sendRequest(data, 7);
        ServiceBinder binder = ServiceStub.asInterface(reply.readStrongBinder());

        reply.recycle();

        return binder;
    }

    public final ServiceBinder queryServiceWithProxy(
            ServiceStub stub,
            String uri,
            int priority,
            ServiceStub proxy
    ) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, stub);
        data.writeString(uri);
        data.writeInt(priority);

        // The second binder comes after the priority, so the remote side must read stub, uri,
        // priority and then proxy, under code 8.
        ParcelHelper.writeBinder(data, proxy);

        Parcel reply = sendRequest(data, 8);
        ServiceBinder binder = ServiceStub.asInterface(reply.readStrongBinder());

        reply.recycle();

        return binder;
    }

    public ServiceProxy(IBinder object, String key, int policy) {
        super(object, key, policy);
    }
}
