// Stand-in for the mPaaS IPC factory (renamed here IpcContextManagerFactory): hands out the one IPC context manager.
package app.ipcfactory;

import app.ipc.IpcContextManager;

public class IpcContextManagerFactory {
    private static final IpcContextManager MANAGER = new IpcContextManager();

    public static IpcContextManager get() {
        return MANAGER;
    }
}
