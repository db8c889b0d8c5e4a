// Stand-in for a GMS remote listener (obfuscated name).
package app.remote;

public interface RemoteListener {
}
