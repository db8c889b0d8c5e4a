// Stand-in for android.support.v4.os.ResultReceiver (obfuscated name).
package app.binder;

public class CallbackHolder {
    public RemoteCallback callback;
}
