// Stand-in for a GMS result callback binder (obfuscated name).
package app.remote;

public class ResultBinder extends android.os.Binder {
    public ResultBinder(RemoteListener listener, app.tasks.CompletionSource completionSource, int kind) {
    }
}
