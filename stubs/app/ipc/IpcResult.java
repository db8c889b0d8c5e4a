// Stand-in for the mPaaS IPC call result (obfuscated name).
package app.ipc;

public class IpcResult {
    public byte mode;
    public int code;
    public String message;
    public String returnTypeName;
    public Object resultParcelable;
    public byte[] resultBytes;

    public IpcResult(int unused) {
    }
}
