// Stand-in for a GMS result callback binder (obfuscated name).
package app.remote;

public class ResultBinder extends android.os.Binder {
    public final RemoteListener listener;
    public final app.tasks.CompletionSource completionSource;

    public ResultBinder(RemoteListener listener, app.tasks.CompletionSource completionSource, int kind) {
        this.listener = listener;
        this.completionSource = completionSource;
    }
}
