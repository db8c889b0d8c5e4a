// Stand-in for the mPaaS IPC context manager (com.alipay.mobile.common.ipc.api.IPCContextManager, renamed here IpcContextManager).
package app.ipc;

import android.content.Context;

public class IpcContextManager {
    public void init(Context context, IpcManager ipcManager) {
    }
}
