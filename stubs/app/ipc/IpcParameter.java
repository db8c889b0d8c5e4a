// Stand-in for the mPaaS IPC call parameter (obfuscated name).
package app.ipc;

public class IpcParameter {
    public String serviceName;
    public String methodName;
    public int version;
    public byte mode;
    public String token;
    public String[] argTypeNames;
    public android.os.Bundle argBundle;
    public java.util.ArrayList argBytes;
    public Class[] argTypes;

    public android.os.Bundle readArgBundle(android.os.Parcel parcel) {
        return parcel.readBundle(IpcParameter.class.getClassLoader());
    }
}
