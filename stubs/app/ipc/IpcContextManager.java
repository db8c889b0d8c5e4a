// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here IpcContextManager).
package app.ipc;

public class IpcContextManager {
    public void init(android.content.Context context, app.ipcbinder.IpcBinder binder) {
        throw new UnsupportedOperationException();
    }
}
