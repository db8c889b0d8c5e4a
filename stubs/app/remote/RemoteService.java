// Stand-in for a GMS service proxy (obfuscated name).
package app.remote;

public class RemoteService extends app.binder.ServiceProxyBase {
    public RemoteService(android.os.IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
