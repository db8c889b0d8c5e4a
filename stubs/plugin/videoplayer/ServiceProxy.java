// Stand-in for a GMS service proxy.
package plugin.videoplayer;

public class ServiceProxy extends ipc.BaseProxy {
    public ServiceProxy(android.os.IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
