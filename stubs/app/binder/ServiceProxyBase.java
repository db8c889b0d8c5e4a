// Stand-in for com.google.android.gms.internal.base.zaa (obfuscated name).
package app.binder;

public class ServiceProxyBase implements android.os.IInterface {
    public final android.os.IBinder remote;
    public final String descriptor;

    public ServiceProxyBase(android.os.IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }

    public android.os.Parcel obtainData() {
        android.os.Parcel data = android.os.Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transactOneWay(android.os.Parcel data, int code) {
        try {
            remote.transact(code, data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (android.os.RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
