// Stand-in for the mPaaS IPC context manager (com.alipay.mobile.common.ipc.api.IPCContextManager, renamed here IpcContextManager).
package app.ipc;

import android.content.Context;

/** Holds the context and the push process's IPC manager once the registry is connected. */
public class IpcContextManager {
    public volatile Context context;
    public volatile IpcManager ipcManager;

    public void init(Context context, IpcManager ipcManager) {
        this.context = context;
        this.ipcManager = ipcManager;
    }
}
