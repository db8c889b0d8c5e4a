// Stand-in for android.support.v4.os.IResultReceiver (obfuscated name).
package app.binder;

public interface RemoteCallback extends android.os.IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
