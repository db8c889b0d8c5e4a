// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (obfuscated name).
package app.calls;

public interface ConfigHolder {
    void accept(Object client, Object completionSource);
}
