// Stand-in for com.alipay.mobile.common.ipc.api.aidl.IIPCManager.Stub.Proxy (obfuscated name).
package app.ipc;

public class IpcManagerProxy implements IpcManager {
    public android.os.IBinder remote;

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }
}
