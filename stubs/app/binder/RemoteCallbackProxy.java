// Stand-in for android.support.v4.os.IResultReceiver.Stub.Proxy (obfuscated name).
package app.binder;

public class RemoteCallbackProxy implements RemoteCallback {
    public android.os.IBinder remote;

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }
}
