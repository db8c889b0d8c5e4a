// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here IpcContextManagerFactory).
package app.ipcfactory;

public class IpcContextManagerFactory {
    public static app.ipc.IpcContextManager get() {
        throw new UnsupportedOperationException();
    }
}
