// Stand-in for GMS's base IInterface proxy.
package ipc;

public class BaseProxy {
    public android.os.IBinder remote;

    public android.os.Parcel obtainData() {
        return android.os.Parcel.obtain();
    }
}
