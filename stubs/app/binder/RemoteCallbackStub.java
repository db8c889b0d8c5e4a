// Stand-in for android.support.v4.os.IResultReceiver.Stub (obfuscated name).
package app.binder;

public abstract class RemoteCallbackStub {
    public static int transactionCode = android.os.IBinder.FIRST_CALL_TRANSACTION;
}
