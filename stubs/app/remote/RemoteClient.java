// Stand-in for a GMS client (obfuscated name).
package app.remote;

public abstract class RemoteClient extends com.google.android.gms.common.internal.a_2 {
}
