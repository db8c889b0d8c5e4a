// Stand-in for GMS's base IInterface proxy: app.binder.ServiceProxyBase under this name.
package ipc;

public class BaseProxy extends app.binder.ServiceProxyBase {
    public BaseProxy(android.os.IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
