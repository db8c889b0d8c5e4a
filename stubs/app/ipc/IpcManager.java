// Stand-in for com.alipay.mobile.common.ipc.api.aidl.IIPCManager (obfuscated name).
package app.ipc;

public interface IpcManager extends android.os.IInterface {
}
